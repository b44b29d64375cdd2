/*
 * Dialog button handler for HomeActivity that opens the phone-binding screen through the
 * activity's navigateTo helper, ignoring which button index was pressed.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.DialogInterface;

final class BindPhoneDialogListener implements android.content.DialogInterface.OnClickListener {
    final HomeActivity activity;

    BindPhoneDialogListener(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int which) {
        activity.self.navigateTo(BindingPhoneActivity.class);
    }
}
