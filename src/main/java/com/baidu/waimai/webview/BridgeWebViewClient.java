/*
 * Links WebView navigation to a JsBridge. After each page load it injects the bridge script. A URL
 * that starts with the configured scheme is passed to the bridge as a message and is not loaded.
 */
package com.baidu.waimai.webview;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    public JsBridge bridge;

    public BridgeWebViewClient(JsBridge bridge){
        super();

        this.bridge = bridge;
    }

    @Override
	public void onPageFinished(WebView view, String url) {
    	super.onPageFinished(view, url);
        
        // Runs after every finished page, so each newly loaded document gets the script again.
        bridge.injectScript();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!TextUtils.isEmpty(url)){
            if (url.startsWith(bridge.getConfig().getScheme())){
                bridge.dispatchMessage(url);
                return true;
            }
            // False lets the WebView load URLs outside the scheme itself.
            return false;
        }

		// an empty url is swallowed
		return true;
	}

}
