/*
 * Closes OrderDetailActivity on back. When the activity's orderCanceled flag is set, it first
 * posts event 30 through EventPoster.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.waimai.rider.base.ui.EventPoster;

/** 返回点击事件 */
final class OrderDetailBackClickListener implements View.OnClickListener {

  final OrderDetailActivity activity;

  OrderDetailBackClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // 取消订单后发送事件
    if (activity.orderCanceled) {
      EventPoster.getInstance();
      EventPoster.post(30);
    }
    activity.finish();
  }

}
