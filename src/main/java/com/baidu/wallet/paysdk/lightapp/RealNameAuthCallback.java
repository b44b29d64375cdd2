/*
 * Sends real-name authentication results to JavaScript as JSON built with org.json. Code 0 becomes
 * a result/cnt object sent unquoted to onSuccess. Other codes become an errCode/des object wrapped
 * in single quotes for onFail.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.rnauth.RNAuthCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class RealNameAuthCallback implements RNAuthCallBack {

    final LightAppBridge bridge;

    final JsCallback callback;

    RealNameAuthCallback(LightAppBridge lightAppBridge, JsCallback jsCallback) {
        this.bridge = lightAppBridge;
        this.callback = jsCallback;
    }

    @Override
    public void onRNAuthResult(int i, String str) {
        // Without a callback the result is dropped.
        if (this.callback == null) {
            return;
        }
        if (i == 0) {
            JSONObject result = new JSONObject();
            try {
                result.put("result", i);
                result.put("cnt", str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.callback.onSuccess("" + result.toString() + "");
            return;
        }
        JSONObject result2 = new JSONObject();
        try {
            result2.put("errCode", i);
            result2.put("des", str);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        this.callback.onFail("'" + result2.toString() + "'");
    }
}
