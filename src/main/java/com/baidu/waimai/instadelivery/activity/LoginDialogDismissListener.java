/*
 * Dialog button handler for the login screen: every button index just closes the dialog and leaves
 * the login activity untouched.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.DialogInterface;

final class LoginDialogDismissListener
        implements android.content.DialogInterface.OnClickListener
{
    LoginDialogDismissListener(LoginActivity activity)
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
