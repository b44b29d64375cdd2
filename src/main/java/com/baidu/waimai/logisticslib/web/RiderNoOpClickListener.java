/*
 * Click handler placed on the rider page's right title button; its onClick does nothing.
 */
package com.baidu.waimai.logisticslib.web;

import android.view.View;

final class RiderNoOpClickListener implements android.view.View.OnClickListener {
    final RiderWebviewActivity activity;
    RiderNoOpClickListener(RiderWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

    }
}
