/*
 * Converts a location lookup into the caller's LightAppNewLocationModel. A LightAppLocationModel
 * supplies latitude and longitude with result 0 for onSuccess, and anything else sets result 1 and
 * goes to onFail. Both replies are escaped and double-quoted.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.paysdk.datamodel.LightAppLocationModel;
import com.baidu.wallet.paysdk.datamodel.LightAppNewLocationModel;

class NewLocationCallback implements LightAppWrapper.ILocationCallback {

    final LightAppBridge bridge;

    final LightAppNewLocationModel model;

    final JsCallback callback;

    NewLocationCallback(LightAppBridge lightAppBridge, LightAppNewLocationModel lightAppNewLocationModel, JsCallback jsCallback) {
        this.bridge = lightAppBridge;
        this.model = lightAppNewLocationModel;
        this.callback = jsCallback;
    }

    @Override
    public void onReceiveLocation(Object obj) {
        // The instanceof test is also false for null, so a null object lands in the failure
        // branch.
        if (obj != null && obj instanceof LightAppLocationModel) {
            LightAppLocationModel locationModel = (LightAppLocationModel) obj;
            this.model.result = 0;
            this.model.cnt.data.latitude = locationModel.coords.latitude;
            this.model.cnt.data.longitude = locationModel.coords.longitude;
            this.callback.onSuccess("\"" + this.bridge.escapeForJs(this.model.toJson()) + "\"");
        } else {
            this.model.result = 1;
            // On failure the coordinates in the model are left as they were.
            this.callback.onFail("\"" + this.bridge.escapeForJs(this.model.toJson()) + "\"");
        }
    }
}
