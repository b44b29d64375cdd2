/*
 * Wraps the first button's listener for showCustomDialog: the MessageDialog is dismissed before
 * the wrapped listener runs, and a null listener leaves the button as a plain close.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.DialogInterface;

import com.baidu.lbs.uilib.dialog.MessageDialog;

final class CustomConfirmListener
        implements DialogInterface.OnClickListener {
    final MessageDialog dialog;
    final DialogInterface.OnClickListener listener;

    CustomConfirmListener(MessageDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();

        // The delegate gets the original DialogInterface and which value, not the MessageDialog.
        if (this.listener != null)
            this.listener.onClick(dialogInterface, which);
    }
}
