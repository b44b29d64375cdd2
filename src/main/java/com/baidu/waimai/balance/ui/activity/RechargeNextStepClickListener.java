package com.baidu.waimai.balance.ui.activity;

import android.view.View;

import com.baidu.mobstat.StatService;

final class RechargeNextStepClickListener implements View.OnClickListener {
    final ApplyRechargeActivity activity;

    /**
     * @param applyRechargeActivity activity
     */
    RechargeNextStepClickListener(final ApplyRechargeActivity applyRechargeActivity) {
        this.activity = applyRechargeActivity;
    }

    @Override
    public void onClick(final View view) {
        // The click is logged before validation, so taps rejected by checkAmount are still
        // counted.
        StatService.onEvent(this.activity.mActivity, "myBalance.nextStep.click", "eventLabel", 1);
        if (this.activity.checkAmount()) {
            this.activity.requestRecharge();
        }
    }
}
