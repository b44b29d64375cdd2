/*
 * Click handler that closes the given BaseBridgeWebActivity by calling finish, no matter which
 * view was clicked.
 */
package com.baidu.waimai.logisticslib.web;

import android.view.View;

final class FinishClickListener implements android.view.View.OnClickListener {
    final BaseBridgeWebActivity activity;
    FinishClickListener(BaseBridgeWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
