/*
 * Relays bank card detection outcomes to a light-app JavaScript callback as escaped JSON built
 * from LightAppDetectBankcardModel. Recognised card data becomes a result-0 model that carries the
 * data. Error code -1 becomes a result-1 model reporting that the app, named by its application
 * name, lacks camera permission.
 */
package com.baidu.wallet.paysdk.lightapp;

import android.text.TextUtils;

import com.baidu.wallet.bankdetection.BankcardDetectionController;
import com.baidu.wallet.core.utils.PhoneUtils;
import com.baidu.wallet.paysdk.datamodel.LightAppDetectBankcardModel;

class BankcardDetectCallback implements BankcardDetectionController.IDetectionListener {

    final LightAppBridge bridge;

    final JsCallback callback;

    BankcardDetectCallback(LightAppBridge lightAppBridge, JsCallback jsCallback) {
        this.bridge = lightAppBridge;
        this.callback = jsCallback;
    }

    @Override
    public void onFail(int error, String message) {
        // Only error -1 produces a reply, so any other failure code leaves the JavaScript callback
        // uncalled.
        if (error == -1) {
            LightAppDetectBankcardModel detectBankcardModel = new LightAppDetectBankcardModel(1);
            detectBankcardModel.cnt.errCode = "10002";
            detectBankcardModel.cnt.des = PhoneUtils.getApplicationName(this.bridge.context) + "没有访问相机的权限";
            // The permission error still goes through onSuccess, and the model's result value of 1
            // is what marks the failure for the page.
            this.callback.onSuccess("" + this.bridge.escapeForJs(detectBankcardModel.toJson()) + "");
        }
    }

    @Override
    public void onResult(String data) {
        // Null or empty data sends nothing.
        if (!TextUtils.isEmpty(data)) {
            LightAppDetectBankcardModel detectBankcardModel = new LightAppDetectBankcardModel(0);
            detectBankcardModel.cnt.data = data;
            this.callback.onSuccess("" + this.bridge.escapeForJs(detectBankcardModel.toJson()) + "");
        }
    }
}
