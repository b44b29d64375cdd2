/*
 * Captcha dialog submit handler that requests the bind SMS code again; the captcha text and key it
 * receives are not passed on to that request.
 */
package com.baidu.waimai.balance.ui.activity;

import com.baidu.waimai.rider.base.ui.CaptchaDialog;

final class BindBankDialogListener implements CaptchaDialog.CaptchaSubmitListener {
    private final BindBankCardActivity activity;

    BindBankDialogListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubmit(String captchaText, String captchaKey) {
        BindBankCardActivity.requestSmsCode(activity);
    }
}
