package com.baidu.waimai.rider.base.ui;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Opens location settings. The dialog has already been dismissed by CustomCancelListener.
 */
final class LocationSettingsListener
        implements DialogInterface.OnClickListener {
    final Context context;

    LocationSettingsListener(Context paramContext) {
        this.context = paramContext;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        AppUtils.openLocationSettings(this.context);
    }
}
