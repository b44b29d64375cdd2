/*
 * Handles the balance-info request for BalanceHomeActivity. On success it keeps the model on the
 * activity and in UserInfoStore, redraws the balance, and chains a finance-list load flagged as a
 * refresh. On failure it dismisses the loading dialog and resets the list state.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.model.BalanceInfoModel;
import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.store.UserInfoStore;

/**
 * 获取用户账号信息回调
 */
final class BalanceHomeCallBack extends RiderCallBack<BalanceInfoModel> {
    final BalanceHomeActivity activity;

    /**
     * @param balanceHomeActivity activity
     * @param activity2 activity
     */
    BalanceHomeCallBack(final BalanceHomeActivity balanceHomeActivity, final Activity activity2) {
        super(activity2);
        this.activity = balanceHomeActivity;
    }

    @Override
    public void onResultSuccess(final BalanceInfoModel obj) {
        final BalanceInfoModel balanceInfoModel = (BalanceInfoModel) obj;
        super.onResultSuccess(balanceInfoModel);
        // The model is kept in two places: the activity field, and the UserInfoStore singleton
        // that other pages can read.
        this.activity.balanceInfo = balanceInfoModel;
        UserInfoStore.getInstance().setBalanceInfo(balanceInfoModel);
        this.activity.showBalanceInfo();
        // The flag is true, as on pull-down, so the chained load counts as a refresh; pull-up
        // passes false.
        this.activity.pager.setRefreshing(true);
        this.activity.loadFinanceList();
    }

    @Override
    public void onResultFailure(final int statusCode, final String message) {
        super.onResultFailure(statusCode, message);
        // Failure stops here, so no finance-list load follows a failed balance request.
        this.activity.dismissLoadingDialog();
        this.activity.resetListState();
    }

    /**
     * Calls only listView.initViews(), without super. On success the loading dialog stays up until the
     * finance-list callback dismisses it.
     */
    @Override
    public void onFinished() {
        this.activity.listView.initViews();
    }
}
