/*
 * Handles the server's delivery-region reply for AddOrderView. On success it stores the region and
 * its categories on the view, then refreshes the remark, collect-money and region-dependent parts
 * through AddOrderView's static helpers. When the view's dataLoaded flag is set, it clears the
 * flag and slides the view into sight. dismissLoading also releases the activity's resources.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.baidu.waimai.instadelivery.model.AddOrder.DeliverRegionModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class DeliverRegionCallback extends ApiCallback<DeliverRegionModel> {
  final AddOrderView view;

  DeliverRegionCallback(AddOrderView view, Activity activity) {
    super(activity);
    this.view = view;
  }

  @Override public final void onSuccess(DeliverRegionModel model) {
    super.onSuccess(model);
    if (model != null) {
      // A non-empty antispam message is shown as a toast but does not stop the update.
      if(!TextUtils.isEmpty(model.getAntispam_info())){
        AppUtils.showToast(model.getAntispam_info());
      }
      // Stored before the helpers run, because they are given the view and may read the new region
      // and categories from it.
      view.deliverRegion = model;
      view.categories = model.getCategory_items();
      AddOrderView.showRemark(view, view.sendOrder);
      AddOrderView.updateCollectMoneyVisibility(view);
      AddOrderView.onDeliverRegionLoaded(view, model);
      if(view.dataLoaded){
        AddOrderView.clearDataLoaded(view);
        // The view starts offset downward by the scroll view height minus view.offset plus the
        // collapsed offset, and moves to rest over 300 ms. For example, a height of 800, an offset
        // of 200 and a collapsed offset of 100 give a start 700 pixels low.
        Animation animation = new TranslateAnimation(0, 0,
                view.mScrollview.getHeight() - view.offset +
                        AddOrderView.getCollapsedOffset(), 0);
        animation.setDuration(300);
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
        view.mAddressview.requestFocus();
        // The listener is optional, so a null listener skips the notice.
        if (view.listener != null) {
          view.listener.onCancel();
        }
      }
    }
  }

  @Override public final void dismissLoading() {
    super.dismissLoading();
    view.activity.releaseResources();
  }

  @Override public final void handleErrorCode(int code, String message) {
    super.handleErrorCode(code, message);
    if(view.dataLoaded && view.listener!= null){
    }

  }
}
