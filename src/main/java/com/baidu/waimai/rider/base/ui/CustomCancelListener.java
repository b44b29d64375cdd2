/*
 * Wraps the second button's listener for showCustomDialog so the MessageDialog is always dismissed
 * first. With a null listener the button only closes the dialog.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.DialogInterface;

import com.baidu.lbs.uilib.dialog.MessageDialog;

final class CustomCancelListener
        implements DialogInterface.OnClickListener {
    final MessageDialog dialog;
    final DialogInterface.OnClickListener listener;

    CustomCancelListener(MessageDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();

        // The wrapped listener receives the same DialogInterface and which value that this click
        // got.
        if (this.listener != null)
            this.listener.onClick(dialogInterface, which);
    }
}
