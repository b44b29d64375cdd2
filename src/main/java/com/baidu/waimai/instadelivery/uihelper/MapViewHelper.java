/*
 * Sets up a MapView for use: it hides the zoom buttons and the compass, zooms to level 18, and
 * hides the child at index 1 when that child is an image or zoom control.
 */
package com.baidu.waimai.instadelivery.uihelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;

/**
 * 百度地图封装
 */
public final class MapViewHelper {

    private final int ZOOM_LEVEL = 18;

    private BaiduMap map = null;
    private MapView mapView;
    private UiSettings uiSettings;
    private boolean ready = false;

    public MapViewHelper(MapView mapView) {
        this.mapView = mapView;
        this.mapView.showZoomControls(false);
        map = this.mapView.getMap();
        uiSettings = map.getUiSettings();
        // 设置默认不显示指南针
        uiSettings.setCompassEnabled(false);
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.zoomTo(ZOOM_LEVEL);
        map.setMapStatus(statusUpdate);

        // The child is hidden only if it exists and is an ImageView or ZoomControls, so any other
        // view at index 1 is left alone.
        View child = this.mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            // 隐藏百度地图logo
            child.setVisibility(View.INVISIBLE);
        }
    }

    public final BaiduMap getMap() {
        return map;
    }

}
