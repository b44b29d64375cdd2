/*
 * Handles the finance-list request for BalanceHomeActivity. Success writes the returned account
 * amount into the balance labels and merges the page into activity.financeList through the pager.
 * Failure reverts the year/month selection to the saved defaults. onFinished dismisses the dialog,
 * shows the empty layout and tells the activity that the load is over.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.balance.ui.model.FinanceListModel;
import com.baidu.waimai.rider.base.net.RiderCallBack;

/**
 * 获取财务流水列表回调
 */
final class FinanceListCallBack extends RiderCallBack<FinanceListModel> {
    final BalanceHomeActivity activity;

    /**
     * @param balanceHomeActivity activity
     * @param activity2 activity
     */
    FinanceListCallBack(final BalanceHomeActivity balanceHomeActivity, final Activity activity2) {
        super(activity2);
        this.activity = balanceHomeActivity;
    }

    @Override
    public void onResultSuccess(final FinanceListModel obj) {
        final FinanceListModel financeListModel = (FinanceListModel) obj;
        super.onResultSuccess(financeListModel);
        this.activity.dismissLoadingDialog();
        // When the amount is null, neither the labels nor the list are updated, so the merge is
        // skipped for that response.
        if (financeListModel.getAccount_amount() != null) {
            this.activity.balanceView.setText(financeListModel.getAccount_amount());
            this.activity.availableBalanceView.setText(String.format("\u53ef\u63d0\u73b0\u4f59\u989d\uff1a%s\u5143", financeListModel.getAccount_amount()));
            // The pager merges the held list with the new page, and its result replaces
            // activity.financeList.
            this.activity.financeList = (FinanceListModel) this.activity.pager.merge(this.activity.financeList, financeListModel);
        }
    }

    @Override
    public void onResultFailure(final int statusCode, final String message) {
        super.onResultFailure(statusCode, message);
        this.activity.dismissLoadingDialog();
        this.activity.listView.initViews();
        // Restores the selection that WithdrawClickListener saved before applying a new filter, so
        // a failed filtered load falls back to the earlier year and month. The month text is then
        // redrawn from an empty string.
        this.activity.selectedYearItem = this.activity.defaultYearItem;
        this.activity.selectedMonthItem = this.activity.defaultMonthItem;
        this.activity.setMonthText("");
    }

    @Override
    public void onFinished() {
        super.onFinished();
        this.activity.dismissLoadingDialog();
        // The empty layout and the loaded notice run here, so they follow both the success and the
        // failure handling.
        this.activity.showEmptyLayout();
        this.activity.onFinanceListLoaded();
    }
}
