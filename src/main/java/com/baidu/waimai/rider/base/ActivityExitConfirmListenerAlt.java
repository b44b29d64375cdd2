/*
 * Dialog button handler with the same effect as ActivityExitConfirmListener: it dismisses the
 * dialog and posts event code 4.
 */
package com.baidu.waimai.rider.base;

import android.content.DialogInterface;

import com.baidu.waimai.rider.base.ui.EventPoster;

final class ActivityExitConfirmListenerAlt implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    ActivityExitConfirmListenerAlt(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        EventPoster.getInstance();
        // The which argument is ignored, so every button takes this path.
        EventPoster.post(4);
    }
}
