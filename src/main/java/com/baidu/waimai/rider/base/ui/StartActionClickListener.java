/*
 * Dialog button listener that dismisses the dialog, then builds an ApkDownloader from the context
 * and the two strings, stores it in the static Dialogs.updater field and shows its dialog.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.Context;
import android.content.DialogInterface;

final class StartActionClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final String firstValue, secondValue;

    StartActionClickListener(Context context, String firstValue, String secondValue) {
        this.context = context;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Every click replaces any earlier downloader held in the shared field.
        Dialogs.updater = new ApkDownloader(context, firstValue, secondValue);
        Dialogs.updater.showDialog();
    }
}
