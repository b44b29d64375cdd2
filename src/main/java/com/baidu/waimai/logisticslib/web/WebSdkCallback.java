/*
 * Bridge message listener for BaseBridgeWebActivity. Each bridge URL goes to the activity's bridge
 * dispatchBridgeUrl, together with the activity, its JsBridge, view model and both registrars.
 * Each console message is logged at debug level with a websdk_debug_ prefix.
 */
package com.baidu.waimai.logisticslib.web;

import android.util.Log;
import android.webkit.ConsoleMessage;

import com.baidu.waimai.webview.JsBridge;

final class WebSdkCallback implements JsBridge.MessageListener {
    final BaseBridgeWebActivity activity;
    WebSdkCallback(BaseBridgeWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(String url) {
        activity.bridge.dispatchBridgeUrl(activity, activity.jsBridge, url, activity.webActivityViewModel, activity.listenerRegistrar, activity.callbackRegistrar);
    }

    @Override
    public final void onConsole(ConsoleMessage consoleMessage) {
        Log.d(BaseBridgeWebActivity.TAG, "websdk_debug_" + "consoleMessage:" + consoleMessage.message());
    }
}
