package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.net.RiderCallBack;

/**
 * Mirrors BindBankSubmitCallback, so both submit requests end in onSubmitSuccess; the dialog
 * closes on failure and again on finish.
 */
final class BindBankSecondSubmitCallback extends RiderCallBack {
    private final BindBankCardActivity activity;

    BindBankSecondSubmitCallback(BindBankCardActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(Object obj) {
        super.onResultSuccess((Void) obj);
        activity.onSubmitSuccess();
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
