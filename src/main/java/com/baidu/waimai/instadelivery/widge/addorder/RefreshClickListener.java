/*
 * Opens AddOrderView's category dialog through showCategoryDialog on every click.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
  final AddOrderView view;

  RefreshClickListener(AddOrderView view) {
    this.view = view;
  }

  @Override public final void onClick(View v) {
    view.showCategoryDialog();
  }
}
