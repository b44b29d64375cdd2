/*
 * WebViewClient that lets the JsBridge superclass claim a URL first and, only if it declines,
 * hands the URL to WebBridge.shouldOverrideUrl with the attached activity and view. Until attach
 * is called, only the superclass handles URLs and a finished page does not hide the loading state.
 */
package com.baidu.waimai.logisticslib.web;

import android.app.Activity;
import android.webkit.WebView;

import com.baidu.waimai.webview.BridgeWebViewClient;
import com.baidu.waimai.webview.JsBridge;

public final class OverrideUrlClient extends BridgeWebViewClient {
    private Activity activity;
    private WebActivityView activityView;
    private WebBridge bridge;

    public OverrideUrlClient(JsBridge bridge, WebBridge webBridge) {
        super(bridge);
        this.bridge = webBridge;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        //先判断是否走native逻辑，如果走native逻辑，就不走H5逻辑
        boolean overrideInJsBridgeResult = super.shouldOverrideUrlLoading(view, url);
        // With no activity or view attached, the superclass's false answer stands, so the WebView
        // loads the URL itself.
        return overrideInJsBridgeResult ? overrideInJsBridgeResult : (activity != null && activityView != null) ? WebBridge.shouldOverrideUrl(activity, view, url, activityView) : overrideInJsBridgeResult;
    }

    /**
     * Ends the loading the page showed when it started loading.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activityView != null) {
            activityView.hideLoading();
        }
    }

    public final void attach(Activity activity, WebActivityView view) {
        this.activity = activity;
        this.activityView = view;
    }
}
