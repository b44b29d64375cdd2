package com.baidu.waimai.balance.ui.activity;

import android.view.View;

import com.baidu.waimai.rider.base.ui.ViewUtils;

final class BindBankNameClickListener implements View.OnClickListener {
    private final BindBankCardActivity activity;

    BindBankNameClickListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The bank picker opens only once the card step validates; the keyboard is hidden either
        // way.
        ViewUtils.hideKeyboard(activity.hostActivity);
        if (activity.validateStep(BindBankCardActivity.STEP_CARD)) {
            BindBankCardActivity.showBankPicker(activity);
        }
    }
}
