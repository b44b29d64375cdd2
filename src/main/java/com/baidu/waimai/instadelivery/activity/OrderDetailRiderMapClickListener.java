/*
 * Debounced click handler that calls OrderDetailActivity.toRiderMap. DebouncingOnClickListener
 * drops repeat clicks arriving in quick succession, so a burst of taps makes one call.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 骑手实时位置点击事件
 */
final class OrderDetailRiderMapClickListener extends DebouncingOnClickListener {

  final OrderDetailActivity$$ViewBinder binder;
  final OrderDetailActivity activity;

  OrderDetailRiderMapClickListener(
    OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View p) {
    activity.toRiderMap();
  }
}
