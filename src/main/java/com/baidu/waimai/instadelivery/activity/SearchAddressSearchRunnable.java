/*
 * Runs an address search for the trimmed search text within the activity's cityId and then makes
 * the result list visible.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class SearchAddressSearchRunnable implements Runnable {
    final SearchAddressActivity activity;

    SearchAddressSearchRunnable(SearchAddressActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Blank or whitespace-only text skips the search, but the list is still made visible.
        if (!activity.mSearchEt.getText().toString().trim().isEmpty()) {
            activity.mLvAddressSearch.search(activity.mSearchEt.getText().toString().trim(), activity.cityId);
        }
        if (activity.mLvAddressSearch != null) {
            activity.mLvAddressSearch.setVisibility(View.VISIBLE);
        }
    }
}
