/*
 * Debounced click handler that calls OrderCanceledDetailActivity.cancel. DebouncingOnClickListener
 * drops repeat clicks that arrive in quick succession before doClick runs.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** 取消订单 */
final class OrderCanceledCancelClickListener extends DebouncingOnClickListener {

  final OrderCanceledDetailActivity$$ViewBinder binder;
  final OrderCanceledDetailActivity activity;

  OrderCanceledCancelClickListener(
    OrderCanceledDetailActivity$$ViewBinder binder, OrderCanceledDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View p) {
    activity.cancel();
  }
}
