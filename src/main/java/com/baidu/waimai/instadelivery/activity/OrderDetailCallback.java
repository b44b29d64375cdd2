package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.OrderDetailModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * 获取订单详细信息
 *
 */
final class OrderDetailCallback extends ApiCallback<OrderDetailModel> {

  final OrderDetailActivity activity;

  OrderDetailCallback(OrderDetailActivity activity, Activity context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public final void onSuccess(OrderDetailModel object) {
    OrderDetailModel part = (OrderDetailModel) object;
    super.onSuccess(part);
    // A null model counts as failure: a toast, then the error view, the same as for an error code.
    if (part == null) {
      AppUtils.showToast("获取订单数据失败");
      activity.showLoadResult(false);
    } else {
      // On success the model is stored on the activity before bindOrderDetail receives it.
      activity.showLoadResult(true);
      activity.orderDetailModel = part;
      activity.bindOrderDetail(part);
    }
  }

  @Override
  public final void handleErrorCode(int error, String desc) {
    super.handleErrorCode(error, desc);
    activity.showLoadResult(false);
  }

  @Override
  public final void dismissLoading() {
    super.dismissLoading();
    activity.releaseResources();
  }

}
