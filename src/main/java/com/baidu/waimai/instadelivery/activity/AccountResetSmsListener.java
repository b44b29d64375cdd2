/*
 * When SMS validation for a password reset succeeds, this passes the returned token to the reset
 * screen and finishes the validation screen, so Back does not lead to it.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;

import com.baidu.waimai.pass.ui.widget.AccountValidateView;

final class AccountResetSmsListener
        implements AccountValidateView.OnValidateResetSmsSuccessListener
{
    AccountResetSmsListener(AccountValidateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onValidateResetSmsSuccess(String token)
    {
        Intent intent = new Intent(activity, ResetPwdActivity.class);
        intent.putExtra("token", token);
        activity.startActivity(intent);
        activity.finish();
    }

    final AccountValidateActivity activity;
}
