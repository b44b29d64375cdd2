/*
 * Handles the weak-password case that comes with a phone number by opening account validation
 * rather than the password-change screen.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;

import com.baidu.waimai.pass.ui.widget.MixLoginView;

final class LoginWeakPwdWithPhoneListener
        implements MixLoginView.OnWeakPwdWithPhoneListener
{
    LoginWeakPwdWithPhoneListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onWeakPwd(String token, String phone, String message)
    {
        Intent intent = new Intent(activity, AccountValidateActivity.class);
        intent.putExtra("weak_pass_token", token);
        intent.putExtra("phone", phone);
        // Type 1 is passed along with the token and phone; unlike the plain weak-password path, no
        // toast is shown.
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }

    final LoginActivity activity;
}
