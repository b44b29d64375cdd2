/*
 * Debounced click handler that calls OrderDetailActivity.codeExplain. DebouncingOnClickListener
 * drops repeat clicks arriving in quick succession, so a burst of taps makes only one call.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 查看取餐码说明点击事件
 */
final class OrderDetailCodeExplainClickListener extends DebouncingOnClickListener {

  final OrderDetailActivity$$ViewBinder binder;
  final OrderDetailActivity activity;

  OrderDetailCodeExplainClickListener(
    OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View p) {
    activity.codeExplain();
  }
}
