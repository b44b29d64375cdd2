/*
 * Debounced click handler that calls OrderCanceledDetailActivity.kefuCancel.
 * DebouncingOnClickListener ignores a second click that arrives in quick succession, so one burst
 * makes one call.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** 跳转至客服 */
final class OrderCanceledKefuClickListener extends DebouncingOnClickListener {

  final OrderCanceledDetailActivity$$ViewBinder binder;
  final OrderCanceledDetailActivity activity;

  OrderCanceledKefuClickListener(
    OrderCanceledDetailActivity$$ViewBinder binder, OrderCanceledDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View p) {
    activity.kefuCancel();
  }
}
