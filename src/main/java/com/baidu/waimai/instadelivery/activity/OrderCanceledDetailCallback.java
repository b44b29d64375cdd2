/*
 * Handles the canceled-order detail response for OrderCanceledDetailActivity, calling
 * releaseResources on success, on an error code and when loading is dismissed. Success hides the
 * empty view and passes a non-null model to the static showCancelDetail. An error code shows the
 * empty view.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.OrderCanceledDetailModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;

final class OrderCanceledDetailCallback extends ApiCallback<OrderCanceledDetailModel> {

  final OrderCanceledDetailActivity activity;

  OrderCanceledDetailCallback(OrderCanceledDetailActivity activity, Activity context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public final void onSuccess(OrderCanceledDetailModel object) {
    OrderCanceledDetailModel data = (OrderCanceledDetailModel) object;
    super.onSuccess(data);
    activity.hideEmptyView();
    // Resources are released before the detail is shown, and this also happens when the model is
    // null.
    activity.releaseResources();
    if (data != null) {
      OrderCanceledDetailActivity.showCancelDetail(activity, data);
    }
  }

  @Override
  public final void handleErrorCode(int error, String desc) {
    super.handleErrorCode(error, desc);
    activity.releaseResources();
    activity.showEmptyView();
  }

  @Override
  public final void dismissLoading() {
    super.dismissLoading();
    activity.releaseResources();
  }

}
