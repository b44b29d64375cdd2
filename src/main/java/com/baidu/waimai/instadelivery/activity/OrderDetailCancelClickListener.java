/*
 * Debounced click handler that calls OrderDetailActivity.cancelOrder. DebouncingOnClickListener
 * drops repeat clicks arriving in quick succession, so a burst of taps makes one call.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 取消订单点击事件
 */
final class OrderDetailCancelClickListener extends DebouncingOnClickListener {

  final OrderDetailActivity$$ViewBinder binder;
  final OrderDetailActivity activity;

  OrderDetailCancelClickListener(
    OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View p) {
    activity.cancelOrder();
  }
}
