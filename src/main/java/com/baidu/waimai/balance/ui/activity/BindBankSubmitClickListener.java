/*
 * Click handler for the bind button: it hides the keyboard and, if validateStep passes with
 * SMS_CODE_LENGTH as its argument, calls the activity's submitBind.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

import com.baidu.waimai.rider.base.ui.ViewUtils;

final class BindBankSubmitClickListener implements View.OnClickListener {
    private final BindBankCardActivity activity;

    BindBankSubmitClickListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ViewUtils.hideKeyboard(activity.hostActivity);
        if (activity.validateStep(BindBankCardActivity.SMS_CODE_LENGTH)) {
            BindBankCardActivity.submitBind(activity);
        }
    }
}
