/*
 * Reports payment results to the JavaScript callback held at entry 2 of the bridge's callbacks,
 * wrapping the message string in double quotes.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.android.pay.PayCallBack;

class PayResultCallback implements PayCallBack {

    final LightAppBridge bridge;

    final boolean hideLoadingDialog;

    PayResultCallback(LightAppBridge lightAppBridge, boolean hideLoadingDialog) {
        this.bridge = lightAppBridge;
        this.hideLoadingDialog = hideLoadingDialog;
    }

    @Override
    public boolean isHideLoadingDialog() {
        return this.hideLoadingDialog;
    }

    @Override
    public void onPayResult(int i, String str) {
        JsCallback callback = (JsCallback) this.bridge.callbacks.get(2);
        if (callback != null) {
            // Codes 0 and 1 both count as success, and any other code goes to onFail.
            if (i == 0 || i == 1) {
                callback.onSuccess("\"" + str + "\"");
            } else {
                callback.onFail("\"" + str + "\"");
            }
        }
    }
}
