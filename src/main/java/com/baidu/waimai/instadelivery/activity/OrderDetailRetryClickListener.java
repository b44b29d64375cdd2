/*
 * Retry handler that calls OrderDetailActivity.fetchOrderDetail on every click. It is a plain
 * OnClickListener, so clicks are not debounced.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

/** 重试点击事件 */
final class OrderDetailRetryClickListener implements View.OnClickListener {

  final OrderDetailActivity activity;

  OrderDetailRetryClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View p1) {
    activity.fetchOrderDetail();
  }

}
