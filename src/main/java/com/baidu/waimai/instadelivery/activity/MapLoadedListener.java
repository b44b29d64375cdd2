/*
 * Map-loaded callback that marks the home activity ready, requests a location when no start or end
 * shop is set, then fits the map.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.mapapi.map.BaiduMap;

final class MapLoadedListener
        implements BaiduMap.OnMapLoadedCallback
{
    MapLoadedListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onMapLoaded()
    {
        activity.districtReady = true;
        // Location is requested only when both shops are null; fitting to markers runs in every
        // case.
        if (activity.startShop == null && activity.endShop == null)
            activity.requestLocation();
        activity.fitMapToMarkers();
    }

    final HomeActivity activity;
}
