/*
 * Requests delivery address suggestions for the search box's current address text within the
 * activity's cityId.
 */
package com.baidu.waimai.instadelivery.activity;

final class SearchSugDeliveryRunnable implements Runnable {
    final SearchSugDeliveryActivity activity;

    SearchSugDeliveryRunnable(SearchSugDeliveryActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.requestSuggestions(activity.mSearchEt.getAddress(), activity.cityId);
    }
}
