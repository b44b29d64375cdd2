/*
 * Hides the soft keyboard when the branch suggestion list starts a finger drag. Scroll position
 * callbacks are ignored.
 */
package com.baidu.waimai.balance.ui.activity;

import android.widget.AbsListView;

/**
 * 支行列表滚动事件
 */
final class BranchBankListScrollListener implements AbsListView.OnScrollListener {

    final BranchBankNameSugActivity activity;

    BranchBankListScrollListener(BranchBankNameSugActivity branchbanknamesugactivity) {
        activity = branchbanknamesugactivity;
    }

    /**
     * State 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL. Flings and the idle state leave the
     * keyboard as it is.
     */
    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i) {
        // 开始滚动时收起键盘
        if (i == 1)
            activity.inputMethodManager.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k) {
    }
}
