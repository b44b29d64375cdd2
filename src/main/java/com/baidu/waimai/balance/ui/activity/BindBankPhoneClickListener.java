package com.baidu.waimai.balance.ui.activity;

import android.view.View;

import com.baidu.waimai.rider.base.ui.ViewUtils;

final class BindBankPhoneClickListener implements View.OnClickListener {
    private final BindBankCardActivity activity;

    BindBankPhoneClickListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ViewUtils.hideKeyboard(activity.hostActivity);
        // The region picker opens only after the city step validates; the keyboard is hidden
        // either way.
        if (activity.validateStep(BindBankCardActivity.STEP_CITY)) {
            BindBankCardActivity.showCityPicker(activity);
        }
    }
}
