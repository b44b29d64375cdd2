// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Overlay: a thing kept on a BaiduMap until removed.
package com.baidu.mapapi.map;

public abstract class Overlay {
    final BaiduMap map;
    int zIndex;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }

    public boolean isRemoved() {
        return !map.getOverlays().contains(this);
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
        map.redraw();
    }

    public int getZIndex() {
        return zIndex;
    }
}
