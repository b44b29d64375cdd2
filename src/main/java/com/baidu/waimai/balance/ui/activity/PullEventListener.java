/*
 * Pull handler that reopens the balance header when the user starts pulling the list down from its
 * top.
 */
package com.baidu.waimai.balance.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉事件listener
 */
final class PullEventListener implements PullToRefreshBase.OnPullEventListener<ListView> {
    final BalanceHomeActivity activity;

    /**
     * @param balanceHomeActivity activity
     */
    PullEventListener(final BalanceHomeActivity balanceHomeActivity) {
        this.activity = balanceHomeActivity;
    }

    @Override
    public void onPullEvent(final PullToRefreshBase<ListView> pullToRefreshBase, final PullToRefreshBase.State state, final PullToRefreshBase.Mode mode) {
        // Both conditions must hold: a pull from the start while in the pull-to-refresh state.
        // Pulls from the end, and other states such as releasing or refreshing, are ignored.
        if (state == PullToRefreshBase.State.PULL_TO_REFRESH && mode == PullToRefreshBase.Mode.PULL_FROM_START) {
            this.activity.animateHeader(true);
        }
    }
}
