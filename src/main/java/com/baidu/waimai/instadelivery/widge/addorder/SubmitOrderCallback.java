/*
 * Handles an order-submission reply without going through the cashier. Success shows a toast,
 * posts event 29 and dismisses the AddOrderView. Server error codes go to
 * AddOrderView.handleOrderError after the base handling.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.AddOrder.AddOrderModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class SubmitOrderCallback extends ApiCallback<AddOrderModel> {
  final AddOrderView view;

  SubmitOrderCallback(AddOrderView view, Activity activity) {
    super(activity);
    this.view = view;
  }

  @Override public final void onSuccess(AddOrderModel model) {
    super.onSuccess(model);
    // The model is not read, so success is reported whatever it holds.
    AppUtils.showToast("提交订单成功!");
    EventPoster.getInstance().post(29);
    view.dismiss();
  }

  @Override public final void handleErrorCode(int code, String message) {
    super.handleErrorCode(code, message);
    AddOrderView.handleOrderError(this.view, code,message);
  }
}
