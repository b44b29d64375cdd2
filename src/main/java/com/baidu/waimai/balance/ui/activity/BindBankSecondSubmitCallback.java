/*
 * Submit callback that on success calls the activity's static loadBalanceInfo instead of closing
 * the loading dialog or the screen, leaving closing to that follow-up request and to this
 * callback's onFinished.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.net.RiderCallBack;

/**
 * Mirrors BindBankSubmitCallback, so both submit requests end in loadBalanceInfo; the dialog
 * closes on failure and again on finish.
 */
final class BindBankSecondSubmitCallback extends RiderCallBack<Void> {
    private final BindBankCardActivity activity;

    BindBankSecondSubmitCallback(BindBankCardActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(Void obj) {
        super.onResultSuccess((Void) obj);
        // Nothing else runs after this call, so a success shows no message of its own.
        BindBankCardActivity.loadBalanceInfo(activity);
    }

    @Override
    public final void onResultFailure(int code, String message) {
        super.onResultFailure(code, message);
        activity.dismissLoadingDialog();
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        activity.dismissLoadingDialog();
    }
}
