/*
 * Dialog button listener that first dismisses the wrapped SingleButtonDialog, then passes the
 * click, with the same dialog interface and button index, to the optional inner listener.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.DialogInterface;

import com.baidu.lbs.uilib.dialog.SingleButtonDialog;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final SingleButtonDialog dialog;
    final DialogInterface.OnClickListener listener;

    ConfirmDialogClickListener(SingleButtonDialog dialog,
                               DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
        if (this.listener != null) {
            this.listener.onClick(dialog, which);
        }
    }
}
