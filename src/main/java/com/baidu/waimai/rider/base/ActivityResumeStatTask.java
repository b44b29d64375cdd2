/*
 * Runnable that reports the stored activity as resumed through StatService.onResume each time it
 * runs.
 */
package com.baidu.waimai.rider.base;

import com.baidu.mobstat.StatService;

final class ActivityResumeStatTask implements Runnable {
    final BaseActivity activity;

    ActivityResumeStatTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StatService.onResume(this.activity);
    }
}
