/*
 * Click handler for the web page's top-right button. It opens mRightUrl in a new web page titled
 * mRightTitle and does nothing when that URL is empty.
 */
package com.baidu.waimai.rider.base.activity;

import android.text.TextUtils;
import android.view.View;

final class RightButtonClickListener implements View.OnClickListener {

    final WebviewActivity activity;

    RightButtonClickListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!TextUtils.isEmpty(activity.mRightUrl)) {
            WebviewActivity.show(activity, activity.mRightUrl, activity.mRightTitle);
        }
    }
}
