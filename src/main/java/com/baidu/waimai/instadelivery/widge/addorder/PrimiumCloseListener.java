/*
 * Debounced click handler created by PrimiumView's view binder. A click calls close on that view;
 * the binder is only held.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PrimiumCloseListener extends DebouncingOnClickListener {
  final PrimiumView$$ViewBinder binder;

  final PrimiumView view;

  PrimiumCloseListener(PrimiumView$$ViewBinder binder, PrimiumView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public final void doClick(View v) {
    view.close();
  }
}
