/*
 * Dialog button listener that runs the optional action and then dismisses the dialog that was
 * clicked.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.DialogInterface;

final class RunnableClickListener implements DialogInterface.OnClickListener {
    final Runnable action;

    RunnableClickListener(Runnable action) {
        this.action = action;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (this.action != null) {
            this.action.run();
        }

        dialog.dismiss();
    }
}
