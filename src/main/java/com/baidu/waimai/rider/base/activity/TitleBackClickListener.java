/*
 * Title-bar back handler. When a "protocal" link has set mCanLeftBack, it steps the WebView back
 * in history if it can, instead of closing; otherwise it finishes the activity. The flag is
 * cleared after either path.
 */
package com.baidu.waimai.rider.base.activity;

import android.view.View;

final class TitleBackClickListener implements View.OnClickListener {
    final WebviewActivity activity;

    TitleBackClickListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.mCanLeftBack) {
            if (activity.mWebView.canGoBack()) {
                activity.mWebView.goBack();
            }
        } else {
            activity.doFinish();
        }
        activity.mCanLeftBack = false;
    }

}
