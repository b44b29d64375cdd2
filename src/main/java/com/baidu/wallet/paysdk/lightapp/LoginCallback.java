/*
 * Maps a login outcome to the JavaScript callback: success sends an empty string and failure sends
 * the quoted value 1. The codes and extra data from the login listener are not passed on.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.api.ILoginBackListener;

class LoginCallback implements ILoginBackListener {

    final LightAppBridge bridge;

    final JsCallback callback;

    LoginCallback(LightAppBridge lightAppBridge, JsCallback jsCallback) {
        this.bridge = lightAppBridge;
        this.callback = jsCallback;
    }

    @Override
    public void onFail(int errCode, String cnt) {
        this.callback.onFail("\"1\"");
    }

    @Override
    public void onSuccess(int resultCode, String extraData) {
        this.callback.onSuccess("");
    }
}
