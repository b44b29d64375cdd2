// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MyLocationData: where the map's own-location dot stands.
package com.baidu.mapapi.map;

public final class MyLocationData {
    public final double latitude;
    public final double longitude;

    MyLocationData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The SDK's builder also takes accuracy and direction; this stub keeps coordinates only.
     */
    public static final class Builder {
        private double latitude, longitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(latitude, longitude);
        }
    }
}
