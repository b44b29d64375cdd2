// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BitmapDescriptor: names the drawable a marker shows.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resourceId;
    boolean recycled;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
        recycled = true;
    }
}
