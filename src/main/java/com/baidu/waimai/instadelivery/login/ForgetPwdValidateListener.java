/*
 * Runs after the forgot-password view validates an account: it opens AccountValidateActivity with
 * the phone, the typed username and a type flag of 2, then closes the forgot-password screen.
 */
package com.baidu.waimai.instadelivery.login;

import android.content.Intent;

import com.baidu.waimai.instadelivery.activity.AccountValidateActivity;
import com.baidu.waimai.pass.ui.utils.PassUtil;
import com.baidu.waimai.pass.ui.widget.ForgetPwdView;

final class ForgetPwdValidateListener implements
    ForgetPwdView.OnValidateAccountSuccessListener {
    final ForgetPwdActivity activity;

    ForgetPwdValidateListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidateAccountSuccess(String phone) {
        Intent intent = new Intent(activity, AccountValidateActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("phone", phone);
        intent.putExtra("account", PassUtil.getValue(activity.forgetPwdView.getEtUsername()));
        activity.startActivity(intent);
        // Finishing removes this screen from the back stack, so backing out of the next step does
        // not land here again.
        activity.finish();
    }
}
