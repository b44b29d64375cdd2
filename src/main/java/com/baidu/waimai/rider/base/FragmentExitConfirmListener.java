/*
 * Dialog button handler for BaseFragmentActivity that dismisses the dialog and posts event code 4,
 * ignoring which button was pressed.
 */
package com.baidu.waimai.rider.base;

import android.content.DialogInterface;

import com.baidu.waimai.rider.base.ui.EventPoster;

final class FragmentExitConfirmListener implements DialogInterface.OnClickListener {
    final BaseFragmentActivity activity;

    FragmentExitConfirmListener(BaseFragmentActivity activity) {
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
