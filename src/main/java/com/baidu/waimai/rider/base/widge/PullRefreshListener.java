/*
 * Refresh listener for a PullToRefreshBase that wraps a ListView, tied at construction to one
 * ComLoadingListViewPull; the library calls onPullDownToRefresh or onPullUpToRefresh depending on
 * which end of the list was pulled.
 */
package com.baidu.waimai.rider.base.widge;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final ComLoadingListViewPull pullView;

    PullRefreshListener(ComLoadingListViewPull listViewPull) {
        this.pullView = listViewPull;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }
}
