/*
 * Handles the recharge request for ApplyRechargeActivity. On success it dismisses the loading
 * dialog and starts the cashier with the returned app params, the activity's payCallback and the
 * PassManager session value. The payment outcome is then reported to that payCallback.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.balance.ui.model.RechargeResultModel;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.rider.base.net.RiderCallBack;

/**
 * 提交充值回调
 */
final class RechargeCallBack extends RiderCallBack<RechargeResultModel> {
    final ApplyRechargeActivity activity;

    /**
     * @param applyRechargeActivity activity
     * @param activity2 activity
     */
    RechargeCallBack(final ApplyRechargeActivity applyRechargeActivity, final Activity activity2) {
        super(activity2);
        this.activity = applyRechargeActivity;
    }

    @Override
    public void onResultSuccess(final RechargeResultModel obj) {
        final RechargeResultModel rechargeResultModel = (RechargeResultModel) obj;
        this.activity.dismissLoadingDialog();
        // setApplication is called on every success, before getInstance().startCashier is used.
        RiderCashierManager.setApplication(this.activity.getApplication());
        RiderCashierManager.getInstance().startCashier(this.activity, this.activity.payCallback, rechargeResultModel.getAppParams(), PassManager.getInstance().getWMUss());
    }

    @Override
    public void onFinished() {
        // onFinished dismisses the dialog as well, so the dialog also closes on paths that skip
        // onResultSuccess.
        super.onFinished();
        this.activity.dismissLoadingDialog();
    }
}
