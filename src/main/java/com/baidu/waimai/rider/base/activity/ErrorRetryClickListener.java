/*
 * Retry handler for the web page's error view: on click it hides the error view and reloads the
 * URL that failed, reaching the activity through the WebViewClient that created it.
 */
package com.baidu.waimai.rider.base.activity;

import android.view.View;

final class ErrorRetryClickListener implements View.OnClickListener {

    final WebviewActivity.PageWebViewClient client;
    final String url;

    ErrorRetryClickListener(WebviewActivity.PageWebViewClient client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        client.activity.hideErrorView();
        client.activity.mWebView.loadUrl(url);
    }
}
