/*
 * Takes one fix from Android's LocationManager for a light app. The first onLocationChanged call
 * writes latitude and longitude into the caller's model with result 0 and sends it escaped and
 * double-quoted to onSuccess. It then unregisters this listener from the manager passed in, and
 * provider or status changes are ignored.
 */
package com.baidu.wallet.paysdk.lightapp;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.baidu.wallet.paysdk.datamodel.LightAppNewLocationModel;

class SingleLocationListener implements LocationListener {

    final LightAppBridge bridge;

    final LightAppNewLocationModel model;

    final JsCallback callback;

    /**
     * Held so the listener can remove itself, so it must be the same manager it was registered
     * with.
     */
    final LocationManager locationManager;

    SingleLocationListener(LightAppBridge lightAppBridge, LightAppNewLocationModel lightAppNewLocationModel, JsCallback jsCallback, LocationManager locationManager) {
        this.bridge = lightAppBridge;
        this.model = lightAppNewLocationModel;
        this.callback = jsCallback;
        this.locationManager = locationManager;
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle bundle) {
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null location sends nothing, yet the listener is still removed below, so the page gets
        // no reply in that case.
        if (location != null) {
            this.model.result = 0;
            this.model.cnt.data.latitude = location.getLatitude();
            this.model.cnt.data.longitude = location.getLongitude();
            this.callback.onSuccess("\"" + this.bridge.escapeForJs(this.model.toJson()) + "\"");
        }
        // Only a single location update is needed
        this.locationManager.removeUpdates(this);
    }
}
