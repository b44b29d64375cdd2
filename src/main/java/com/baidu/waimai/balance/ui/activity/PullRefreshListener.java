/*
 * Pull-to-refresh handler for the finance list: pulling down reloads both the list and the
 * balance, and pulling up loads more of the list.
 */
package com.baidu.waimai.balance.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新、上拉加载更多listener
 */
final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BalanceHomeActivity activity;

    /**
     * @param balanceHomeActivity activity
     */
    PullRefreshListener(final BalanceHomeActivity balanceHomeActivity) {
        this.activity = balanceHomeActivity;
    }

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> obj) {
        // Refresh flag true. Because BalanceHomeCallBack starts its own finance-list load on
        // success, a pull-down can issue two list loads.
        this.activity.pager.setRefreshing(true);
        this.activity.loadFinanceList();
        this.activity.loadBalanceInfo();
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> obj) {
        // Flag false marks a load-more, and only the finance list is fetched.
        this.activity.pager.setRefreshing(false);
        this.activity.loadFinanceList();
    }
}
