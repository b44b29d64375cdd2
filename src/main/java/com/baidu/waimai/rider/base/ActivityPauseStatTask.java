/*
 * Runnable that reports the stored activity as paused through StatService.onPause each time it
 * runs.
 */
package com.baidu.waimai.rider.base;

import com.baidu.mobstat.StatService;

final class ActivityPauseStatTask implements Runnable {
    final BaseActivity activity;

    ActivityPauseStatTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StatService.onPause(this.activity);
    }
}
