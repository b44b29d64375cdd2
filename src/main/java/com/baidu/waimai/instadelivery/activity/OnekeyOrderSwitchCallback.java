/*
 * Applies the one-key order switch response to OnekeyOrderSetActivity. On success it hides the
 * empty view and shows or hides three bind rows from the model's three flags. On an error code it
 * shows the empty view after base handling.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;
import android.view.View;

import com.baidu.waimai.instadelivery.model.AddOrder.OnekeyOrderSwitchModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;

final class OnekeyOrderSwitchCallback extends ApiCallback<OnekeyOrderSwitchModel> {

  final OnekeyOrderSetActivity activity;

  OnekeyOrderSwitchCallback(OnekeyOrderSetActivity activity, Activity context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public final void onSuccess(OnekeyOrderSwitchModel object) {
    OnekeyOrderSwitchModel data = (OnekeyOrderSwitchModel) object;
    // Base onSuccess runs before any view is touched.
    super.onSuccess(data);

    activity.hideEmptyView();

    // GONE rather than INVISIBLE, so a hidden row takes no layout space. For example, getBaidu()
    // false with the other two true leaves only the Meituan and Eleme rows laid out.
    if (data.getBaidu()) {
      activity.mLlBindBaidu.setVisibility(View.VISIBLE);
    } else {
      activity.mLlBindBaidu.setVisibility(View.GONE);
    }
    if (data.getMeituan()) {
      activity.mLlBindMeituan.setVisibility(View.VISIBLE);
    } else {
      activity.mLlBindMeituan.setVisibility(View.GONE);
    }
    if (data.getEleme()) {
      activity.mLlBindEle.setVisibility(View.VISIBLE);
    } else {
      activity.mLlBindEle.setVisibility(View.GONE);
    }

  }

  @Override
  public final void handleErrorCode(int error, String desc) {
    super.handleErrorCode(error, desc);

    activity.showEmptyView();
  }
}
