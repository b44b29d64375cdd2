/*
 * Dialog button handler that dismisses the clicked dialog, then posts event code 4 through
 * EventPoster, whatever button was pressed.
 */
package com.baidu.waimai.rider.base;

import android.content.DialogInterface;

import com.baidu.waimai.rider.base.ui.EventPoster;

final class ActivityExitConfirmListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    ActivityExitConfirmListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        EventPoster.getInstance();
        // post is called statically, and the getInstance result above is discarded.
        EventPoster.post(4);
    }
}
