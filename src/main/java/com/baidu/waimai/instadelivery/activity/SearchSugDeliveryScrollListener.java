/*
 * Hides the soft keyboard as soon as the user starts dragging the delivery suggestion list.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;

final class SearchSugDeliveryScrollListener extends RecyclerView.OnScrollListener {
    final SearchSugDeliveryActivity activity;

    SearchSugDeliveryScrollListener(SearchSugDeliveryActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
            // Only SCROLL_STATE_DRAGGING triggers the hide, so idle and settling states leave the
            // keyboard alone. HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED
            // open.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(activity.mSearchEt.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }
    }
}
