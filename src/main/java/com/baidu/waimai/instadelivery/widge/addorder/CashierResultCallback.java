/*
 * Receives the cashier's payment outcome for an order created through AddOrderView. Each outcome
 * shows a toast and releases the activity's resources. Only success goes on to confirm the payment
 * with the business manager, whose reply is handled by OrderFinishCallback.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import com.baidu.waimai.cashier.pay.PayResultListener;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class CashierResultCallback implements PayResultListener {
  final AddOrderView view;

  CashierResultCallback(AddOrderView view) {
    this.view = view;
  }

  @Override public final void onSuccess() {
    AppUtils.showToast("提交订单成功!");
    view.activity.releaseResources();
    // addOrderModel is set by OrderCreateCallback before the cashier starts; without it there is
    // no order id to confirm.
    if (view.addOrderModel != null) {
      view.activity.getBusinessManager().confirmPayment(view.addOrderModel.getOrderId(),
          new OrderFinishCallback(this,view.activity));
    }
  }

  @Override public final void onCancel() {
    AppUtils.showToast("支付取消");
    view.activity.releaseResources();
  }

  @Override public final void onFailure() {
    AppUtils.showToast("支付失败");
    view.activity.releaseResources();
  }
}
