/*
 * Click handler bound to one delivery address row. A footer opens SetDefaultShopActivity, but only
 * for a logged-in user. A map suggestion becomes the selected address, fills the search box with
 * its name and reloads suggestions, and any other address is posted as event 36 before the
 * activity closes.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.waimai.instadelivery.model.DeliveryAddress;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class SearchSugDeliveryItemClickListener implements View.OnClickListener {
    final SearchSugDeliveryActivity activity;
    final DeliveryAddress address;

    SearchSugDeliveryItemClickListener(SearchSugDeliveryActivity activity, DeliveryAddress address){
        this.activity = activity;
        this.address = address;
    }


    @Override
    public final void onClick(View view) {
        if (address != null) {
            if (address.isFooter()) {
                if (UserInfoStore.getInstance().isLogin2()) {
                    activity.navigateTo(SetDefaultShopActivity.class);
                }
            } else {
                // The address is recorded as selected before branching, so a later save in
                // SearchSugDeliveryAddressListener posts this address.
                activity.selectedAddress = address;
                if (address.isMapSug()) {
                    if (address.getMapSugListModel() != null) {
                        activity.mSearchEt.setAddress(address.getMapSugListModel().getName());
                    }
                    // Any queued keyword search is cancelled. A logged-in user then gets
                    // suggestions with an empty keyword in the current cityId, and a logged-out
                    // user sees the not-logged-in panel in place of the list.
                    activity.handler.removeCallbacks(activity.searchRunnable);
                    if (UserInfoStore.getInstance().isLogin2()) {
                        activity.requestSuggestions("", activity.cityId);
                    } else {
                        activity.mAddressRecyclerView.setVisibility(View.GONE);
                        activity.mRlNotLogin.setVisibility(View.VISIBLE);
                    }
                }else {
                    EventPoster.getInstance();
                    EventPoster.postWithData(36, address);
                    activity.finishActivity();
                }
            }
        }
    }
}
