/*
 * Click handler that reloads the finance list as a refresh while showing the loading dialog.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

/**
 * 财务流水点击刷新listener
 */
final class RefreshClickListener implements View.OnClickListener {
    final BalanceHomeActivity activity;

    /**
     * @param balanceHomeActivity activity
     */
    RefreshClickListener(final BalanceHomeActivity balanceHomeActivity) {
        this.activity = balanceHomeActivity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.showLoadingDialog();
        // Uses the same refresh flag as a pull-down, but only the finance list is reloaded, not
        // the balance.
        this.activity.pager.setRefreshing(true);
        this.activity.loadFinanceList();
    }
}
