/*
 * Callback for the bank list: on success it stores the list on the activity, and each of its three
 * handlers closes the loading dialog and calls clearBankLoading.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.balance.ui.model.BankListModel;
import com.baidu.waimai.rider.base.net.RiderCallBack;

/**
 * Bank list loader. clearBankLoading runs on success, failure and finish, so it can run more than
 * once for one request.
 */
final class BindBankListCallback extends RiderCallBack<BankListModel> {
    private final BindBankCardActivity activity;

    BindBankListCallback(BindBankCardActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(BankListModel obj) {
        BankListModel bankListModel = (BankListModel) obj;
        super.onResultSuccess(bankListModel);
        // Dismissal comes before clearBankLoading on every path, and both repeat in onFinished so
        // they also happen when only finish runs.
        activity.dismissLoadingDialog();
        if (bankListModel != null) {
            // A null body leaves any earlier bankList in place rather than clearing it.
            activity.bankList = bankListModel.getList();
        }
        BindBankCardActivity.clearBankLoading(activity);
    }

    @Override
    public final void onResultFailure(int code, String message) {
        super.onResultFailure(code, message);
        activity.dismissLoadingDialog();
        BindBankCardActivity.clearBankLoading(activity);
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        activity.dismissLoadingDialog();
        BindBankCardActivity.clearBankLoading(activity);
    }
}
