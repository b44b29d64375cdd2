/*
 * Click handler for sending the bind SMS code: it hides the keyboard and asks the activity to
 * request a code once the SMS step validates.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

import com.baidu.waimai.rider.base.ui.ViewUtils;

final class BindBankCaptchaClickListener implements View.OnClickListener {
    private final BindBankCardActivity activity;

    BindBankCaptchaClickListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ViewUtils.hideKeyboard(activity.hostActivity);
        if (activity.validateStep(BindBankCardActivity.STEP_SMS)) {
            BindBankCardActivity.requestSmsCode(activity);
        }
    }
}
