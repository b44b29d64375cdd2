/*
 * Runs when the Baidu map finishes loading: it sets districtReady on HomeActivity before calling
 * requestLocation, so code reached from that call already sees the flag as true.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.mapapi.map.BaiduMap;

final class HomeMapLoadedCallback implements BaiduMap.OnMapLoadedCallback {
    final HomeActivity activity;

    HomeMapLoadedCallback(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public final void onMapLoaded() {
        activity.districtReady = true;
        activity.requestLocation();
    }
}
