/*
 * Reports SDK initialization to the JavaScript callback held at entry 1 of the bridge's callbacks.
 * It sends the quoted status to onSuccess when true and to onFail when false.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.android.pay.InitCallBack;

class InitCallback implements InitCallBack {

    final LightAppBridge bridge;

    InitCallback(LightAppBridge lightAppBridge) {
        this.bridge = lightAppBridge;
    }

    @Override
    public void onComplete(boolean initStatus) {
        JsCallback callback = (JsCallback) this.bridge.callbacks.get(1);
        if (callback != null) {
            if (initStatus) {
                callback.onSuccess("\"" + String.valueOf(initStatus) + "\"");
            } else {
                callback.onFail("\"" + String.valueOf(initStatus) + "\"");
            }
            // The entry is removed after one use, so a second completion finds no callback and
            // does nothing.
            this.bridge.callbacks.remove(1);
        }
    }
}
