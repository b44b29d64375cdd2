/*
 * Ignores which dialog and button fired and navigates the AddOrderView's activity to
 * ApplyRechargeActivity through navigateTo.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.content.DialogInterface;

import com.baidu.waimai.balance.ui.activity.ApplyRechargeActivity;

final class RechargeDialogListener implements DialogInterface.OnClickListener {
  final AddOrderView view;

  RechargeDialogListener(AddOrderView view) {
    this.view = view;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    view.activity.navigateTo(
        ApplyRechargeActivity.class);
  }
}
