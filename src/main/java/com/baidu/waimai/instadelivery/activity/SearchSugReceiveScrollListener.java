/*
 * Hides the keyboard through the activity's hideKeyboard when the user starts dragging the
 * receiving address list, and leaves it alone for idle and settling states.
 */
package com.baidu.waimai.instadelivery.activity;

import android.support.v7.widget.RecyclerView;

final class SearchSugReceiveScrollListener extends RecyclerView.OnScrollListener {
    final SearchSugReceiveActivity activity;

    SearchSugReceiveScrollListener(SearchSugReceiveActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
            activity.hideKeyboard();
        }
    }
}
