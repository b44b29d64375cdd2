/*
 * Handles the login widget's weak-password report by showing the given message and then opening
 * the password-change screen with the token.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;

import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class LoginWeakPwdListener
        implements MixLoginView.OnWeakPwdListener
{
    LoginWeakPwdListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onWeakPwd(String token, String message)
    {
        AppUtils.showToast(message);
        Intent intent = new Intent(activity, ModifyPwdActivity.class);
        // The token and a 'from' value naming this screen as the caller are the only extras passed
        // on.
        intent.putExtra("weak_pass_token", token);
        intent.putExtra("from", "LoginActivity");
        activity.startActivity(intent);
    }

    final LoginActivity activity;
}
