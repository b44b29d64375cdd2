package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.OrderDetailModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * 获取订单详细信息
 *
 */
final class OrderDetailCallback extends ApiCallback {

  final OrderDetailActivity activity;

  OrderDetailCallback(OrderDetailActivity activity, Activity context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public final void onSuccess(Object object) {
    OrderDetailModel part = (OrderDetailModel) object;
    super.onSuccess(part);
    // A null model counts as failure: a toast, then access$3800 with true, the same as for an
    // error code.
    if (part == null) {
      AppUtils.showToast("获取订单数据失败");
      OrderDetailActivity.access$3800(activity,true);
    } else {
      // On success the model is stored on the activity before access$3600 receives it.
      OrderDetailActivity.access$3800(activity, false);
      activity.orderDetailModel = part;
      OrderDetailActivity.access$3600(activity, part);
    }
  }

  @Override
  public final void handleErrorCode(int error, String desc) {
    super.handleErrorCode(error, desc);
    OrderDetailActivity.access$3800(activity,true);
  }

  @Override
  public final void dismissLoading() {
    super.dismissLoading();
    activity.releaseResources();
  }

}
