/*
 * Callback for the identity verification request: success toasts that verification is underway,
 * closes the loading dialog and finishes the activity with a result code, while failure and finish
 * only close the dialog.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class BalanceStatusVerifyCallback extends RiderCallBack<Void> {
    private final BalanceStatusActivity activity;

    BalanceStatusVerifyCallback(BalanceStatusActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(Void obj) {
        super.onResultSuccess((Void) obj);
        AppUtils.showToast("系统正在验证您的身份...请等候十几秒后刷新本页面");
        activity.dismissLoadingDialog();
        // The code handed back to the caller is the activity's DEFAULT_AMOUNT constant, and it is
        // set before finish so the caller receives it.
        activity.setResult(BalanceStatusActivity.DEFAULT_AMOUNT);
        activity.finish();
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
