/*
 * Handles the cancel-order response for OrderCanceledDetailActivity. On success it toasts, returns
 * result code 200 with the order id and orderCanceled set to true, and finishes the screen. Error
 * code 400104 reloads the screen's data after base handling.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;
import android.content.Intent;

import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.helper.ToastHelper;

/**
 * 取消订单
 */
final class OrderCancelCallback extends ApiCallback<Void> {

  final OrderCanceledDetailActivity activity;

  OrderCancelCallback(OrderCanceledDetailActivity activity, Activity context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public final void onSuccess(Void object) {
    super.onSuccess((Void) object);
    ToastHelper.getInstance().showShort("订单取消成功");
    Intent data = new Intent();

    // The extras are set before setResult and finish, so the caller receives both in
    // onActivityResult.
    data.putExtra("order_id", activity.orderId);
    data.putExtra("orderCanceled", true);
    activity.setResult(200, data);
    activity.self.finish();
  }

  @Override
  public final void handleErrorCode(int error, String desc) {
    super.handleErrorCode(error, desc);
    // 该错误码时重新加载数据
    if (400104 == error) {
      activity.loadData();
    }
  }

}
