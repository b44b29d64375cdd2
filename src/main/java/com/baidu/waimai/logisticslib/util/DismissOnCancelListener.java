/*
 * Negative-button handler that dismisses the wrapped MessageDialog, then passes the click, with
 * its interface and button index, to an optional caller listener.
 */
package com.baidu.waimai.logisticslib.util;

import android.content.DialogInterface;

import com.baidu.lbs.uilib.dialog.MessageDialog;

final class DismissOnCancelListener implements DialogInterface.OnClickListener {

    final MessageDialog dialog;
    final DialogInterface.OnClickListener listener;

    DismissOnCancelListener(MessageDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
        // With a null listener the click only dismisses.
        if (listener != null) {
            listener.onClick(dialogInterface, i);
        }
    }
}
