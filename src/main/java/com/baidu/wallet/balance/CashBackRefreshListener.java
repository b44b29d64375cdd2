/*
 * Pull-to-refresh handler for the cashback list that calls requestRecords(false) for both pull
 * directions.
 */
package com.baidu.wallet.balance;

import com.baidu.wallet.base.widget.PullToRefreshBase;
import com.baidu.wallet.core.utils.LogUtil;

class CashBackRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final CashBackAccumulateActivity activity;

    CashBackRefreshListener(CashBackAccumulateActivity owner) {
        activity = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting currentPage to 0 makes a pull-down start again from the first page. Pull-up
        // leaves currentPage unchanged, so requestRecords sees the page already reached.
        activity.currentPage = 0;
        LogUtil.d("onActivityCreated. onRefresh. curr page = " + activity.currentPage);
        activity.requestRecords(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        LogUtil.d("onActivityCreated. onRefresh. curr page = " + activity.currentPage);
        activity.requestRecords(false);
    }
}
