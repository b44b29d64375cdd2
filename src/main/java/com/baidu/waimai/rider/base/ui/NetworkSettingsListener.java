/*
 * Handles the settings button of the network dialog: it only calls AppUtils.openSettings with the
 * stored context, after the wrapper has already closed the dialog.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.Context;
import android.content.DialogInterface;

final class NetworkSettingsListener
        implements DialogInterface.OnClickListener {
    final Context context;

    NetworkSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.openSettings(this.context);
    }
}
