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
        HomeActivity.access$3900(activity);
        if (activity.startShop == null && activity.endShop == null)
            activity.requestLocation();
        activity.fitMapToMarkers();
    }

    final HomeActivity activity;
}
