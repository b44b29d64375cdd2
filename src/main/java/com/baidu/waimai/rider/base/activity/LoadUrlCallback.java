/*
 * Deferred page load that runs once cookie syncing calls back: it appends the city id as a query
 * parameter when one is set, loads mUrl, then shows the loading dialog.
 */
package com.baidu.waimai.rider.base.activity;

import android.text.TextUtils;

import com.baidu.waimai.rider.base.listener.ActionCallback;

final class LoadUrlCallback implements ActionCallback {
    final WebviewActivity activity;

    LoadUrlCallback(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (!TextUtils.isEmpty(activity.mCityId)) {
            activity.mUrl += "?city_id=" + activity.mCityId;
        }
        activity.mWebView.loadUrl(activity.mUrl);
        activity.showLoadingDialog();
    }
}
