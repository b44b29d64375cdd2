/*
 * Handles the balance refresh after unbinding a card. On success it stores the new
 * BalanceInfoModel in UserInfoStore and closes UnbindingValidateActivity. Failure and completion
 * only dismiss the loading dialog.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.model.BalanceInfoModel;
import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.store.UserInfoStore;

/**
 * 获取余额信息回调
 */
final class UnbindBalanceInfoCallBack extends RiderCallBack<BalanceInfoModel> {
    final UnbindingValidateActivity activity;

    /**
     * @param unbindingValidateActivity activity
     * @param activity2 activity
     */
    UnbindBalanceInfoCallBack(final UnbindingValidateActivity unbindingValidateActivity, final Activity activity2) {
        super(activity2);
        this.activity = unbindingValidateActivity;
    }

    @Override
    public void onResultSuccess(final BalanceInfoModel obj) {
        final BalanceInfoModel balanceInfoModel = (BalanceInfoModel) obj;
        super.onResultSuccess(balanceInfoModel);
        this.activity.dismissLoadingDialog();
        // A null model only dismisses the dialog: nothing is stored and the page stays open.
        if (balanceInfoModel != null) {
            UserInfoStore.getInstance().setBalanceInfo(balanceInfoModel);
            // The page closes only after the fresh balance is in UserInfoStore, so later readers
            // see the unbound state.
            this.activity.finish();
        }
    }

    @Override
    public void onResultFailure(final int statusCode, final String message) {
        super.onResultFailure(statusCode, message);
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onFinished() {
        super.onFinished();
        // Also dismissing here covers the case where UnbindCallBack left the dialog up while
        // handing over to this refresh.
        this.activity.dismissLoadingDialog();
    }
}
