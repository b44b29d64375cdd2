/*
 * Turns each download the page starts into an ACTION_VIEW intent started from the bridge's
 * context; the user agent, MIME type and length are not used.
 */
package com.baidu.waimai.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download the page starts to an app that can view its URL (a browser).
 */
final class BridgeDownloadListener implements DownloadListener {
    final JsBridge bridge;

    BridgeDownloadListener(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                      long contentLength) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the intent start from a context that is not an Activity; without it
            // such a start throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            bridge.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
