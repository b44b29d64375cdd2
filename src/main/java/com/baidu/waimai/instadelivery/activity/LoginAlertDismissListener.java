/*
 * Dialog button listener for the login screen that only dismisses the dialog; the held activity
 * reference is not read when clicked.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.DialogInterface;

final class LoginAlertDismissListener
        implements android.content.DialogInterface.OnClickListener
{
    LoginAlertDismissListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    final LoginActivity activity;
}
