/*
 * Passes a location lookup to JavaScript. A LightAppLocationModel goes to onSuccess as its JSON,
 * while null or any other type goes to onFail as a new result-1 model. The JSON here is neither
 * escaped nor quoted.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.paysdk.datamodel.LightAppLocationModel;

class LocationCallback implements LightAppWrapper.ILocationCallback {

    final LightAppBridge bridge;

    final JsCallback callback;

    LocationCallback(LightAppBridge lightAppBridge, JsCallback jsCallback) {
        this.bridge = lightAppBridge;
        this.callback = jsCallback;
    }

    @Override
    public void onReceiveLocation(Object obj) {
        if (obj == null) {
            this.callback.onFail(new LightAppLocationModel(1).toJson());
        } else if (obj instanceof LightAppLocationModel) {
            this.callback.onSuccess(((LightAppLocationModel) obj).toJson());
        } else {
            this.callback.onFail(new LightAppLocationModel(1).toJson());
        }
    }
}
