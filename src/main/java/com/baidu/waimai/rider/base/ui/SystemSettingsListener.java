/*
 * Handles the settings button of showSettingsDialog: it calls AppUtils.openWifiSettings with the
 * stored context once the wrapper has dismissed the dialog.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.Context;
import android.content.DialogInterface;

final class SystemSettingsListener
        implements DialogInterface.OnClickListener {
    final Context context;

    SystemSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.openWifiSettings(this.context);
    }
}
