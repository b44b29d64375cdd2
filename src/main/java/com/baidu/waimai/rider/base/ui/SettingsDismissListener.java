/*
 * Handles the cancel button of the settings dialog by dismissing the dialog it receives, and
 * nothing more.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.DialogInterface;

final class SettingsDismissListener
        implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
