/*
 * Debounced click handler created by AddOrderView's view binder. A click calls pushOrder on the
 * view; the binder is only held.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PushOrderClickListener extends DebouncingOnClickListener {
  final AddOrderView$$ViewBinder binder;

  final AddOrderView view;

  PushOrderClickListener(AddOrderView$$ViewBinder binder, AddOrderView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public final void doClick(View v) {
    view.pushOrder();
  }
}
