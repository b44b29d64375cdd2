package com.baidu.waimai.rider.base.ui;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Opens Wi-Fi settings via AppUtils.openWifiSettings. The wrapper has already closed the dialog.
 */
final class SystemSettingsListener
        implements DialogInterface.OnClickListener {
    final Context context;

    SystemSettingsListener(Context paramContext) {
        this.context = paramContext;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        AppUtils.openWifiSettings(this.context);
    }
}
