/*
 * Holds a JavaScript callback id until a string result arrives. It then parses that string as a
 * JSON object and sends it to the page through the JsBridge with status 1. A result that does not
 * parse is only logged.
 */
package com.baidu.waimai.logisticslib.web;

import com.baidu.waimai.webview.JsBridge;

import org.json.JSONException;
import org.json.JSONObject;

final class BridgeResultCallback implements StringCallback {
    final JsBridge responder;
    final String callbackId;
    final WebBridge bridge;

    BridgeResultCallback(WebBridge bridge, JsBridge responder, String callbackId) {
        this.bridge = bridge;
        this.responder = responder;
        this.callbackId = callbackId;
    }

    @Override
    public final void onResult(String result) {
        try {
            this.responder.notifyBridge(this.callbackId, 1, new JSONObject(result));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
