/*
 * Debounced click handler created by AddOrderView's view binder. The clicked view is cast to
 * DeliveryView through the Finder and passed to the matching selection method on AddOrderView.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

final class BaiduClickListener extends DebouncingOnClickListener {
  final AddOrderView$$ViewBinder binder;

  final AddOrderView view;

  final ButterKnife.Finder finder;

  BaiduClickListener(AddOrderView$$ViewBinder binder, AddOrderView view, ButterKnife.Finder finder) {
    this.binder = binder;
    this.view = view;
    this.finder = finder;
  }

  @Override public final void doClick(View v) {
    // castParam fails if the clicked view is not a DeliveryView; the strings and indexes name the
    // listener and target method parameters for that error.
    view.selectBaidu(finder.<com.baidu.waimai.instadelivery.widge.addorder.DeliveryView>castParam(v, "doClick", 0, "selectBaidu", 0));
  }
}
