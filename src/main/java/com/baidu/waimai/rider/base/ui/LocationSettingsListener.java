/*
 * Handles the settings button of the location service dialog: it passes the stored context to
 * AppUtils.openLocationSettings after the wrapping listener has closed the dialog.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.Context;
import android.content.DialogInterface;

final class LocationSettingsListener
        implements DialogInterface.OnClickListener {
    final Context context;

    LocationSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.openLocationSettings(this.context);
    }
}
