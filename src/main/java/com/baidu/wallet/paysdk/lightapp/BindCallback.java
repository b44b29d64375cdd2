/*
 * Forwards a card-binding result to JavaScript. Code 0 passes the message unquoted to onSuccess,
 * and any other code sends it wrapped in double quotes to onFail; the loading-dialog choice is
 * fixed at construction.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.android.pay.BindBack;

class BindCallback implements BindBack {

    final LightAppBridge bridge;

    final JsCallback callback;

    final boolean hideLoadingDialog;

    BindCallback(LightAppBridge lightAppBridge, JsCallback jsCallback, boolean hideLoadingDialog) {
        this.bridge = lightAppBridge;
        this.callback = jsCallback;
        this.hideLoadingDialog = hideLoadingDialog;
    }

    @Override
    public boolean isHideLoadingDialog() {
        return this.hideLoadingDialog;
    }

    @Override
    public void onBindResult(int i, String str) {
        // With no callback the result is dropped.
        if (this.callback != null) {
            if (i == 0) {
                this.callback.onSuccess("" + str + "");
            } else {
                this.callback.onFail("\"" + str + "\"");
            }
        }
    }
}
