/*
 * Wraps a confirm dialog's positive-button listener so the dialog is dismissed first and the
 * caller's listener then runs with the same arguments.
 */
package com.baidu.waimai.cashier.util;

import android.content.DialogInterface;

import com.baidu.lbs.uilib.dialog.MessageDialog;

final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    final MessageDialog dialog;
    final DialogInterface.OnClickListener listener;

    ConfirmDismissListener(MessageDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
        // A null listener is allowed; the click then only closes the dialog.
        if (listener != null) {
            listener.onClick(dialogInterface, i);
        }
    }
}
