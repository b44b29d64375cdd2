// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MarkerOptions: a marker's position, icon, anchor and z-order.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType {
        none, drop, grow, jump
    }

    LatLng position;
    BitmapDescriptor icon;
    int zIndex;
    float anchorX = 0.5f, anchorY = 1.0f;
    MarkerAnimateType animateType = MarkerAnimateType.none;
    Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions anchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        this.animateType = animateType;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    Overlay newOverlay(BaiduMap map) {
        if (position == null || icon == null) {
            throw new IllegalStateException("when you add a marker, you must set the position and icon");
        }
        // Unlike the SDK, this stub passes neither the anchor nor the animate type to the Marker,
        // so both settings have no effect.
        Marker marker = new Marker(map, position, icon, extraInfo);
        marker.zIndex = zIndex;
        return marker;
    }
}
