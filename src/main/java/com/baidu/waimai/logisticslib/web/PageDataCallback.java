/*
 * Waits for an event string, as registered for the takePhoto action. It forwards that string to
 * the JavaScript callback unparsed, so the page receives the data exactly as given.
 */
package com.baidu.waimai.logisticslib.web;

import com.baidu.waimai.webview.JsBridge;

final class PageDataCallback implements EventListener {
    final JsBridge responder;
    final String callbackId;
    final WebBridge bridge;

    PageDataCallback(WebBridge bridge, JsBridge responder, String callbackId) {
        this.bridge = bridge;
        this.responder = responder;
        this.callbackId = callbackId;
    }

    @Override
    public final void onEvent(String data) {
        responder.notifyWithoutParse(callbackId, data);
    }
}
