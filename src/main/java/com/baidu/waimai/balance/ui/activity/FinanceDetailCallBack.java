/*
 * Receives the balance detail query for FinanceDetailActivity. Success stores the model in
 * detailModel and calls showDetail. Failure calls showErrorView after the base failure handling.
 * The loading dialog is dismissed on each result path and again in onFinished.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.balance.ui.model.FinanceDetailListModel;
import com.baidu.waimai.rider.base.net.RiderCallBack;

/**
 * 余额明细查询回调
 */
final class FinanceDetailCallBack extends RiderCallBack<FinanceDetailListModel> {

    final FinanceDetailActivity activity;

    FinanceDetailCallBack(FinanceDetailActivity financedetailactivity, Activity activity) {
        super(activity);
        this.activity = financedetailactivity;
    }

    @Override
    public void onResultSuccess(FinanceDetailListModel obj) {
        final FinanceDetailListModel finance = (FinanceDetailListModel) obj;
        activity.dismissLoadingDialog();
        // showDetail takes no argument, so the model has to be in detailModel before it is called.
        activity.detailModel = finance;
        activity.showDetail();
    }

    @Override
    public void onResultFailure(int i, String s) {
        super.onResultFailure(i, s);
        activity.dismissLoadingDialog();
        activity.showErrorView();
    }

    @Override
    public void onFinished() {
        super.onFinished();
        activity.dismissLoadingDialog();
    }
}
