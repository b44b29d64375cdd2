// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.UiSettings: the map's gesture and compass switches.
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean compassEnabled = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }
}
