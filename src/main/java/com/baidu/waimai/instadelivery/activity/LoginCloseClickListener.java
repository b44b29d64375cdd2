/*
 * Click listener that closes the login screen by finishing its activity, whichever view was
 * clicked.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class LoginCloseClickListener
        implements View.OnClickListener
{
    LoginCloseClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final LoginActivity activity;
}
