package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.net.RiderCallBack;

/**
 * 解绑结果回调
 */
final class UnbindCallBack extends RiderCallBack<Void> {
    final UnbindingValidateActivity activity;

    /**
     * @param unbindingValidateActivity activity
     * @param activity2 activity
     */
    UnbindCallBack(final UnbindingValidateActivity unbindingValidateActivity, final Activity activity2) {
        super(activity2);
        this.activity = unbindingValidateActivity;
    }

    /**
     * Success shows a toast and hands over to refreshBalanceInfo without dismissing the loading
     * dialog; onFinished does that.
     */
    @Override
    public void onResultSuccess(final Void obj) {
        super.onResultSuccess((Void) obj);
        AppUtils.showToast("\u89e3\u7ed1\u6210\u529f");
        this.activity.refreshBalanceInfo();
    }

    @Override
    public void onResultFailure(final int statusCode, final String errorMsg) {
        super.onResultFailure(statusCode, errorMsg);
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onFinished() {
        super.onFinished();
        // Failure dismisses the same dialog too, so dismissing twice must stay harmless.
        this.activity.dismissLoadingDialog();
    }
}
