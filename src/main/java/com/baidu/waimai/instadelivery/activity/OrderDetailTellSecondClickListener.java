/*
 * The second of three debounced handlers with identical bodies. Each casts the clicked view to
 * TextView through finder.castParam and passes it to OrderDetailActivity.tell, so tell receives
 * the view that was tapped.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/** 联系电话点击事件 */
final class OrderDetailTellSecondClickListener extends DebouncingOnClickListener {

  final OrderDetailActivity$$ViewBinder binder;
  final OrderDetailActivity activity;
  final ButterKnife.Finder finder;

  OrderDetailTellSecondClickListener(
    OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity, ButterKnife.Finder finder) {
    this.binder = binder;
    this.activity = activity;
    this.finder = finder;
  }

  @Override
  public final void doClick(View p) {
    // castParam throws an exception naming doClick and tell if the clicked view is not a TextView.
    activity.tell((TextView) finder.castParam(p, "doClick", 0, "tell", 0));
  }
}
