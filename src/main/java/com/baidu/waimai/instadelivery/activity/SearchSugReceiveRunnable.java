/*
 * Requests receiving address suggestions for the search box's current address text and the
 * activity's cityId, through the static helper on SearchSugReceiveActivity.
 */
package com.baidu.waimai.instadelivery.activity;

final class SearchSugReceiveRunnable implements Runnable {
    final SearchSugReceiveActivity activity;

    SearchSugReceiveRunnable(SearchSugReceiveActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        SearchSugReceiveActivity.requestSuggestions(activity, activity.mSearchEt.getAddress(), activity.cityId);
    }
}
