/*
 * Starts the rider location load once the Baidu map reports that it has finished loading.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.mapapi.map.BaiduMap;

final class RiderLocationMapLoadedCallback implements BaiduMap.OnMapLoadedCallback {
    final RiderLocationActivity activity;

    RiderLocationMapLoadedCallback(RiderLocationActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onMapLoaded() {
        RiderLocationActivity.loadRiderLocation(activity);
    }
}
