/*
 * Positive-button handler for the exit dialog: it only closes the dialog and leaves the cashier
 * open.
 */
package com.baidu.waimai.cashier.fragment;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final CashierFragment fragment;
    DismissDialogListener(CashierFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
