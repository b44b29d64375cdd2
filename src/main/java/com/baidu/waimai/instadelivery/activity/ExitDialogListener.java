/*
 * Dialog button handler that dismisses the dialog and then posts event code 4 through EventPoster,
 * whichever button was pressed.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.DialogInterface;

import com.baidu.waimai.rider.base.ui.EventPoster;

final class ExitDialogListener implements DialogInterface.OnClickListener {

    final BaseFragmentActivity activity;

    ExitDialogListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        EventPoster.getInstance();
        EventPoster.post(4);
    }
}
