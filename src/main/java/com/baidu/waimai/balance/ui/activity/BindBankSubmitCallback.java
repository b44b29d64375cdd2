/*
 * Submit callback that sets no toast or result of its own: on success its only step is the
 * activity's static loadBalanceInfo call, and each other path only closes the loading dialog.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.net.RiderCallBack;

/**
 * First bank card submit. Success leaves the dialog to loadBalanceInfo and onFinished; failure
 * dismisses it at once.
 */
final class BindBankSubmitCallback extends RiderCallBack<Void> {
    private final BindBankCardActivity activity;

    BindBankSubmitCallback(BindBankCardActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(Void obj) {
        super.onResultSuccess((Void) obj);
        BindBankCardActivity.loadBalanceInfo(activity);
    }

    @Override
    public final void onResultFailure(int code, String message) {
        // super runs first, so the base class handles the failure before the dialog closes.
        super.onResultFailure(code, message);
        activity.dismissLoadingDialog();
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        activity.dismissLoadingDialog();
    }
}
