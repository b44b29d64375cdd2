/*
 * Dialog button handler that dismisses the dialog it belongs to and then posts event code 4
 * through EventPoster, whichever button was pressed.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.DialogInterface;

import com.baidu.waimai.rider.base.ui.EventPoster;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    
    DismissDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    private final BaseActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        EventPoster.getInstance();
        EventPoster.post(4);
    }

}
