/*
 * Back-button handler for RiderWebviewActivity that finishes the activity on any click of its
 * view.
 */
package com.baidu.waimai.logisticslib.web;

import android.view.View;

final class RiderFinishClickListener implements android.view.View.OnClickListener {
    final RiderWebviewActivity activity;
    RiderFinishClickListener(RiderWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
