/*
 * Click listener that dismisses the AlertDialog given at construction, whichever view was clicked.
 */
package com.baidu.waimai.rider.base.ui;

import android.app.AlertDialog;
import android.view.View;

final class AlertDismissClickListener implements android.view.View.OnClickListener {
    final AlertDialog dialog;

   AlertDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
