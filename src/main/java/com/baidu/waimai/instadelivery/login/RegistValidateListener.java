/*
 * Bridges the phone-validation view to the next step: on success it starts RegistConfirmActivity
 * with the phone and code and closes this screen; on failure it shows the supplied message and
 * stays.
 */
package com.baidu.waimai.instadelivery.login;

import android.content.Intent;

import com.baidu.waimai.pass.ui.widget.PhoneValidateView;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class RegistValidateListener implements PhoneValidateView.OnPhoneValidateSuccessListener{
    final RegistActivity activity;

    RegistValidateListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidateSuccess(String phone, String smsCode) {

        Intent intent = new Intent(activity.self, RegistConfirmActivity.class);
        // The extra keys "phone" and "sms_code" must match what RegistConfirmActivity reads.
        intent.putExtra("phone", phone);
        intent.putExtra("sms_code", smsCode);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void onValidateFailed(int errorno, final String msg) {
        AppUtils.showToast(msg);
    }
}
