/*
 * Forwards each debounced click, with the clicked view, to OnekeyOrderSetActivity.onClick.
 * DebouncingOnClickListener drops repeat clicks arriving in quick succession before doClick runs.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OnekeyOrderClickDelegate extends DebouncingOnClickListener {

  final OnekeyOrderSetActivity$$ViewBinder binder;
  final OnekeyOrderSetActivity activity;

  OnekeyOrderClickDelegate(
    OnekeyOrderSetActivity$$ViewBinder binder, OnekeyOrderSetActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View p) {
    activity.onClick(p);
  }
}
