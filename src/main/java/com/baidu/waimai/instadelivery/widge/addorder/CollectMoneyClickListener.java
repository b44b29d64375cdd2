/*
 * Debounced click handler created by AddOrderView's view binder. A click calls collectMoney on the
 * view; the binder reference is only held.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CollectMoneyClickListener extends DebouncingOnClickListener {
  final AddOrderView$$ViewBinder binder;

  final AddOrderView view;

  CollectMoneyClickListener(AddOrderView$$ViewBinder binder, AddOrderView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public final void doClick(View v) {
    view.collectMoney();
  }
}
