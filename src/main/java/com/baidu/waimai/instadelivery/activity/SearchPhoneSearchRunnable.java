/*
 * Sets the trimmed phone search text as the suggestion list's query and then shows the list.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class SearchPhoneSearchRunnable implements Runnable {
    final SearchPhoneActivity activity;

    SearchPhoneSearchRunnable(SearchPhoneActivity activity){
        this.activity=activity;
    }
    @Override
    public final void run() {
        // Whitespace-only text leaves the list's query unchanged, but the list is still made
        // visible.
        if (!activity.mSearchEt.getText().toString().trim().isEmpty()) {
            activity.mLvAddressSearch.setQuery(activity.mSearchEt.getText().toString().trim());
        }
        if (activity.mLvAddressSearch != null) {
            activity.mLvAddressSearch.setVisibility(View.VISIBLE);
        }
    }
}
