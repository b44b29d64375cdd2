/*
 * Reloads the balance details on each click by calling FinanceDetailActivity.loadDetail. The
 * clicked view itself is not used.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

/**
 * 余额明细重新加载点击监听器
 */
final class FinanceDetailRefreshClickListener implements View.OnClickListener {

    final FinanceDetailActivity activity;

    FinanceDetailRefreshClickListener(FinanceDetailActivity financedetailactivity) {
        activity = financedetailactivity;
    }

    /**
     * 加载数据
     */
    @Override
    public void onClick(View v) {
        activity.loadDetail();
    }
}
