/*
 * Dialog button listener that answers a pending JavaScript callback with status 0 and an empty
 * JSON object. It pairs with the confirm listener, which answers the same callback id with status
 * 1.
 */
package com.baidu.waimai.logisticslib.web;

import android.content.DialogInterface;

import com.baidu.waimai.webview.JsBridge;

import org.json.JSONObject;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    final JsBridge responder;
    final String callbackId;
    final WebBridge bridge;

    DialogCancelListener(WebBridge bridge, JsBridge responder, String callbackId) {
        this.bridge = bridge;
        this.responder = responder;
        this.callbackId = callbackId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        responder.notifyBridge(callbackId, 0, new JSONObject());
    }
}
