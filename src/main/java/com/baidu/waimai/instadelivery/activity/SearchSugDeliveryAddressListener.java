/*
 * SearchAddressView callback for the delivery address screen. A change of address text shows the
 * suggestion list, schedules a search and hides the city selector. Saving posts the selected
 * address as event 36 and closes the activity.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.waimai.instadelivery.widge.addorder.SearchAddressView;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class SearchSugDeliveryAddressListener implements SearchAddressView.Callback {
    final SearchSugDeliveryActivity activity;

    SearchSugDeliveryAddressListener(SearchSugDeliveryActivity activity){
        this.activity = activity;
    }



    @Override
    public final void onAddressChanged() {
        activity.mAddressRecyclerView.setVisibility(View.VISIBLE);
        activity.scheduleSearch();
        AppUtils.hide(activity.mSelectCityView);
    }


    @Override
    public final void onSaveClicked(String detailAddress) {
        // With no selected address, save still finishes the activity but posts no event.
        if (activity.selectedAddress != null){
            // The typed detail address is stored only on a map suggestion that carries a
            // MapSugListModel, and a shop address is posted unchanged.
            if (activity.selectedAddress.isMapSug() && (activity.selectedAddress.getMapSugListModel() != null)){
                activity.selectedAddress.getMapSugListModel().setDetailAddress(detailAddress);
            }
            EventPoster.getInstance();
            EventPoster.postWithData(36, activity.selectedAddress);
        }
        activity.finishActivity();
    }
}
