/*
 * Shows a rider's location for one order on a map. launch starts the screen with an order id, and
 * onCreate sets up the map and icons and registers the refresh, close and map-loaded handlers.
 * loadRiderLocation asks the business manager for the location with a callback. showRiderLocation
 * redraws the shop, user and knight markers and animates the camera to fit them with a margin.
 * onDestroy releases the marker bitmaps and any location client.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.model.RiderLocationModel;
import com.baidu.waimai.rider.base.ui.AppUtils;

public class RiderLocationActivity extends BaseActivity {

    ImageButton returnButton;
    ImageButton refreshButton;
    MapView mapView;
    BaiduMap baiduMap;
    BitmapDescriptor startIcon;
    BitmapDescriptor endIcon;
    BitmapDescriptor currentIcon;
    LocationClient locationClient;
    String orderId;
    /**
     * Static, so the 500 ms window in isDoubleClick is shared by every instance and every caller.
     */
    private static long lastClickTime;

    static void loadRiderLocation(RiderLocationActivity activity) {
        // Without an order id no request is made, and the user only sees a toast.
        if (TextUtils.isEmpty(activity.orderId)) {
            AppUtils.showToast("缺少订单id");
        } else {
            activity.getBusinessManager().getRiderLocation(activity.orderId, new RiderLocationLoadCallback(activity, activity.self));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail_riderlocation);
        super.onCreate(savedInstanceState);
        self = this;
        this.orderId = getIntent().getStringExtra("order_id");

        returnButton = (ImageButton) findViewById(R.id.bt_rider_location_return);
        refreshButton = (ImageButton) findViewById(R.id.bt_rider_location_refresh);

        // These three descriptors are created once and reused by every showRiderLocation redraw;
        // onDestroy recycles them.
        startIcon = BitmapDescriptorFactory.fromResource(R.drawable.knight_start);
        endIcon = BitmapDescriptorFactory.fromResource(R.drawable.knight_end);
        currentIcon = BitmapDescriptorFactory.fromResource(R.drawable.knight_current);

        mapView = (MapView) findViewById(R.id.bmapView);
        //不显示默认的比例尺
        mapView.showScaleControl(false);

        //不显示缩放控件
        mapView.showZoomControls(false);

        baiduMap = mapView.getMap();
        //不显示默认的指南针
        baiduMap.getUiSettings().setCompassEnabled(false);

        refreshButton.setOnClickListener(new RiderLocationRetryClickListener(this));
        returnButton.setOnClickListener(new RiderLocationCloseClickListener(this));
        baiduMap.setOnMapLoadedCallback(new RiderLocationMapLoadedCallback(this));
    }

    @Override
    public void onPause() {
        // MapView has its own lifecycle methods, so each activity lifecycle step is forwarded to
        // it.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (startIcon != null) {
            startIcon.recycle();
        }
        if (endIcon != null) {
            endIcon.recycle();
        }
        if (currentIcon != null) {
            currentIcon.recycle();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        // Disabling my-location and destroying the map are wrapped so that a failure there is only
        // printed and super.onDestroy still runs.
        try {
            baiduMap.setMyLocationEnabled(false);
            mapView.onDestroy();
            mapView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Returns true when called within 500 ms of the last recorded click. Only a non-double click
     * updates lastClickTime, so a rapid series is measured from the last accepted click. For
     * example, clicks at 0, 300 and 600 ms give false, true, false.
     */
    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        if ((time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 打开骑士位置页
     */
    public static void launch(Context context, String orderId) {
        Intent intent = new Intent();
        intent.putExtra("order_id", orderId);
        intent.setClass(context, RiderLocationActivity.class);
        context.startActivity(intent);
    }

    static void showRiderLocation(RiderLocationActivity activity, RiderLocationModel model) {
        try {
            // Existing overlays are cleared first, so each refresh replaces the three markers
            // instead of adding more.
            activity.baiduMap.clear();
            LatLng shopLatLng = new LatLng(model.getShop().getLat(), model.getShop().getLng());
            LatLng knightLatLng = new LatLng(model.getKnight().getLat(), model.getKnight().getLng());
            LatLng userLatLng = new LatLng(model.getUser().getLat(), model.getUser().getLng());
            // Anchor (0.5, 1.0) puts each icon's bottom center on the coordinate. The user and
            // knight markers share zIndex 2, above the shop's 1.
            MarkerOptions shopMarker = new MarkerOptions().position(shopLatLng).icon(activity.startIcon).zIndex(1).anchor(0.5F, 1.0F);
            activity.baiduMap.addOverlay(shopMarker);
            MarkerOptions userMarker = new MarkerOptions().position(userLatLng).icon(activity.endIcon).zIndex(2).anchor(0.5F, 1.0F);
            activity.baiduMap.addOverlay(userMarker);
            MarkerOptions knightMarker = new MarkerOptions().position(knightLatLng).icon(activity.currentIcon).zIndex(2).anchor(0.5F, 1.0F);
            activity.baiduMap.addOverlay(knightMarker);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(shopLatLng).include(userLatLng).include(knightLatLng);
            // 在三个点的范围四周各留出十分之一的边距
            double lngSpan = builder.build().northeast.longitude - builder.build().southwest.longitude;
            double latSpan = builder.build().northeast.latitude - builder.build().southwest.latitude;
            double north = builder.build().northeast.latitude + latSpan / 10.0;
            double east = builder.build().northeast.longitude + lngSpan / 10.0;
            double south = builder.build().southwest.latitude - latSpan / 10.0;
            double west = builder.build().southwest.longitude - lngSpan / 10.0;
            LatLng northEast = new LatLng(north, east);
            LatLng southWest = new LatLng(south, west);
            builder.include(northEast).include(southWest);
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            activity.baiduMap.animateMapStatus(update);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
