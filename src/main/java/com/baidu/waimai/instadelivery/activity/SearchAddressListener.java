/*
 * Receives SearchAddressView events on the receive-address search screen: each text change shows
 * the result list and schedules a search, and saving publishes the chosen address as event 37
 * before closing the page.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.waimai.instadelivery.widge.addorder.SearchAddressView;
import com.baidu.waimai.rider.base.ui.EventPoster;

/**
 * 地址搜索箱事件回调
 */
final class SearchAddressListener implements SearchAddressView.Callback {
    
    SearchAddressListener(SearchSugReceiveActivity activity) {
        this.activity = activity;
    }

    private final SearchSugReceiveActivity activity;

    @Override
    public final void onAddressChanged() {
        activity.mAddressRecyclerView.setVisibility(View.VISIBLE);
        activity.scheduleSearch();
    }

    @Override
    public final void onSaveClicked(String detailAddress) {
        // With nothing selected, save just closes the page without posting.
        if (activity.selectedAddress != null) {
            if (activity.selectedAddress.isMapSug()) {
                if (activity.selectedAddress.getMapSugListModel() != null) {
                    // Only map suggestions take the typed detail text; history entries are posted
                    // unchanged.
                    activity.selectedAddress.getMapSugListModel().setDetailAddress(detailAddress);
                }
            }
            EventPoster.getInstance();
            EventPoster.postWithData(37, activity.selectedAddress);
        }

        activity.finishActivity();
    }

}
