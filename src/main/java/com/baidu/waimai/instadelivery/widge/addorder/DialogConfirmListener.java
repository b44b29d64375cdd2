/*
 * Ignores which dialog and button fired and asks the AddOrderView to load pickup times again.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {
  final AddOrderView view;

  DialogConfirmListener(AddOrderView view) {
    this.view = view;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    view.loadPickupTimes();
  }
}
