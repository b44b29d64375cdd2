/*
 * Handles the reply to creating an order that is paid through the cashier. When the reply carries
 * pay parameters, the model is stored on AddOrderView and the cashier starts with those parameters
 * and the order id, reporting to the view's payCallback. Otherwise a failure toast is shown.
 * Server error codes go to AddOrderView.handleOrderError after the base handling.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.app.Activity;

import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.instadelivery.model.AddOrder.AddOrderModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class OrderCreateCallback extends ApiCallback<AddOrderModel> {
  final AddOrderView view;

  OrderCreateCallback(AddOrderView view, Activity activity) {
    super(activity);
    this.view = view;
  }

  @Override public final void onSuccess(AddOrderModel model) {
    super.onSuccess(model);
    // A null model and empty pay parameters both count as failure, because the cashier cannot
    // start without them.
    if (model != null && !AppUtils.isEmptyText(model.getPayParams())) {
      //生成订单，进行支付
      view.addOrderModel = model;
      // The manager is given the application before getInstance is used.
      RiderCashierManager.setApplication(view.activity.getApplication());
      RiderCashierManager.getInstance().startCashier(view.activity, view.payCallback,
          model.getPayParams(), model.getOrderId());
    } else {
      AppUtils.showToast("生成订单失败，请稍后重试");
    }
  }

  @Override public final void handleErrorCode(int code, String message) {
    super.handleErrorCode(code, message);
    AddOrderView.handleOrderError(this.view, code,message);
  }
}
