/*
 * Dismisses the clicked dialog, then creates an ApkDownloader from the stored context, url and
 * version and shows its dialog.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.Context;
import android.content.DialogInterface;

final class CallClickListener
        implements DialogInterface.OnClickListener {
    final Context context;
    final String url;
    final String version;

    CallClickListener(Context context, String url, String version) {
        this.context = context;
        this.url = url;
        this.version = version;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // The downloader is kept in the shared Dialogs.updater so isUpdateRunning can query it,
        // and a later click replaces it.
        Dialogs.updater = new ApkDownloader(this.context, this.url, this.version);
        Dialogs.updater.showDialog();
    }
}
