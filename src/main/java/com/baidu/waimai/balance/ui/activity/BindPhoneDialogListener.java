/*
 * Captcha dialog submit handler that passes the entered captcha text and its key to the activity's
 * requestSmsCode, so the SMS request carries the captcha.
 */
package com.baidu.waimai.balance.ui.activity;

import com.baidu.waimai.rider.base.ui.CaptchaDialog;

final class BindPhoneDialogListener implements CaptchaDialog.CaptchaSubmitListener {
    private final BindPhoneActivity activity;

    BindPhoneDialogListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubmit(String captchaText, String captchaKey) {
        activity.requestSmsCode(captchaText, captchaKey);
    }
}
