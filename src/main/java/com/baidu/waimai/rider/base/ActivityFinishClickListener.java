/*
 * View click handler that hands the click to doFinish on its BaseActivity and ignores the clicked
 * view.
 */
package com.baidu.waimai.rider.base;

import android.view.View;

final class ActivityFinishClickListener implements View.OnClickListener {
    final BaseActivity activity;

    ActivityFinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.doFinish();
    }
}
