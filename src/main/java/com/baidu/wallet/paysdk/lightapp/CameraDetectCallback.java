/*
 * Receives the scaled camera image string, stores it in the caller-supplied model's image field
 * and sends the escaped model JSON, wrapped in double quotes, to the JavaScript success callback.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.base.iddetect.utils.ImageScaler;
import com.baidu.wallet.paysdk.datamodel.LightAppCallCameraDetectModel;

class CameraDetectCallback implements ImageScaler.ScaleCallback {

    final LightAppCallCameraDetectModel model;

    final JsCallback callback;

    final LightAppBridge bridge;

    CameraDetectCallback(LightAppBridge lightAppBridge, LightAppCallCameraDetectModel lightAppCallCameraDetectModel, JsCallback jsCallback) {
        this.bridge = lightAppBridge;
        this.model = lightAppCallCameraDetectModel;
        this.callback = jsCallback;
    }

    @Override
    public void onResult(String image) {
        // The model is the caller's own object, so the image is written into it rather than into a
        // copy.
        this.model.cnt.image = image;
        this.callback.onSuccess("\"" + this.bridge.escapeForJs(this.model.toJson()) + "\"");
    }
}
