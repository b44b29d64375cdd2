/*
 * Debounced click handler that calls OrderCanceledDetailActivity.cancelReasonSelect.
 * DebouncingOnClickListener ignores repeat clicks in quick succession, so one burst of taps makes
 * a single call.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 选择原因
 */
final class OrderCanceledReasonClickListener extends DebouncingOnClickListener {

  final OrderCanceledDetailActivity$$ViewBinder binder;
  final OrderCanceledDetailActivity activity;

  OrderCanceledReasonClickListener(
    OrderCanceledDetailActivity$$ViewBinder binder, OrderCanceledDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View p) {
    activity.cancelReasonSelect();
  }
}
