/*
 * Debounced click handler that calls OnekeyOrderSetActivity.toEleme. DebouncingOnClickListener
 * drops repeat clicks in quick succession, so a burst of taps makes one call.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OnekeyOrderToElemeClickListener extends DebouncingOnClickListener {

  final OnekeyOrderSetActivity$$ViewBinder binder;
  final OnekeyOrderSetActivity activity;

  OnekeyOrderToElemeClickListener(
    OnekeyOrderSetActivity$$ViewBinder binder, OnekeyOrderSetActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View p) {
    activity.toEleme();
  }
}
