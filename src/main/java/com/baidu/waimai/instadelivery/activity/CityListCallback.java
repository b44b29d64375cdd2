/*
 * Handles the city list API response for CityListActivity. A non-null, non-empty slipper list
 * hides the empty view and is passed to setCities. A null or empty response, and any error code
 * after the base handling, show the empty view instead. Each success also logs the response at
 * error level.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;
import android.util.Log;

import com.baidu.waimai.instadelivery.model.AddressCityList;
import com.baidu.waimai.instadelivery.net.ApiCallback;

final class CityListCallback extends ApiCallback<AddressCityList> {
    final CityListActivity activity;

    CityListCallback(CityListActivity citylistactivity, Activity activity1) {
        super(activity1);
        activity = citylistactivity;
    }

    @Override
    public final void onSuccess(AddressCityList obj) {
        AddressCityList addresscitylist = (AddressCityList) obj;
        super.onSuccess(addresscitylist);
        if (addresscitylist != null && addresscitylist.getSlipper() != null && addresscitylist.getSlipper().size() > 0) {
            activity.hideEmptyView();
            activity.setCities(addresscitylist.getSlipper());
        } else {
            activity.showEmptyView();
        }
        // String.valueOf prints "null" rather than throwing when the response is missing.
        Log.e("citylist", String.valueOf(addresscitylist));
    }

    @Override
    public final void handleErrorCode(int code, String message) {
        super.handleErrorCode(code, message);
        activity.showEmptyView();
    }
}
