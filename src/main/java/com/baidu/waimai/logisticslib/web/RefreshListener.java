/*
 * Pull-to-refresh handler that reloads the activity's web view, loads getUrl() again, and stops
 * the refresh spinner at once instead of waiting for the page to finish.
 */
package com.baidu.waimai.logisticslib.web;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BaseBridgeWebActivity activity;
    RefreshListener(BaseBridgeWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.webView.reload();
        activity.webView.loadUrl(activity.getUrl());
        activity.refreshLayout.setRefreshing(false);
    }
}
