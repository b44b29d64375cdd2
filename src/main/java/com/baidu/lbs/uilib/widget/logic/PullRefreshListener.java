/*
 * Maps pull gestures onto the list's paging: pulling down starts again from page 1 through
 * refresh, and pulling up requests the next page through loadPage.
 */
package com.baidu.lbs.uilib.widget.logic;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final LogicListView owner;

    PullRefreshListener(LogicListView owner) {
        this.owner = owner;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.refresh();
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.loadPage();
    }
}
