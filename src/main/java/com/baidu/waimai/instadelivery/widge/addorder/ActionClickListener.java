/*
 * Forwards every click to its AddOrderView's showPayChooser, so the view can open its pay-type
 * choice.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
  final AddOrderView view;

  ActionClickListener(AddOrderView view) {
    this.view = view;
  }

  @Override public final void onClick(View v) {
    view.showPayChooser();
  }
}
