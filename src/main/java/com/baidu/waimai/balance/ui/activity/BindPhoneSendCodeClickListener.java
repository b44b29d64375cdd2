/*
 * Click handler that checks the phone field with AppUtils.validatePhone and shows smsReceiver only
 * when the number passes; no request is sent from here.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

import com.baidu.waimai.rider.base.ui.AppUtils;

final class BindPhoneSendCodeClickListener implements View.OnClickListener {
    private final BindPhoneActivity activity;

    BindPhoneSendCodeClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (AppUtils.validatePhone(activity.phoneEdit)) {
            activity.smsReceiver.show();
        }
    }
}
