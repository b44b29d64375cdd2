/*
 * After a simple SMS validation succeeds, opens ModifyPwdActivity with the weak-pass token and
 * verification code as extras and "from" set to LoginActivity. It then finishes
 * AccountValidateActivity, so back navigation from the password screen skips the validation
 * screen.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;

import com.baidu.waimai.pass.ui.widget.AccountValidateView;

final class SmsValidateListener implements AccountValidateView.OnValidateSimpleSmsSuccessListener {
    final AccountValidateActivity activity;

    SmsValidateListener(AccountValidateActivity accountvalidateactivity) {
        activity = accountvalidateactivity;
    }

    @Override
    public final void onValidateSimpleSmsSuccess(String weakPassToken, String vcode) {
        Intent intent = new Intent(activity, ModifyPwdActivity.class);
        intent.putExtra("weak_pass_token", weakPassToken);
        intent.putExtra("vcode", vcode);
        intent.putExtra("from", "LoginActivity");
        activity.startActivity(intent);
        activity.finish();
    }
}
