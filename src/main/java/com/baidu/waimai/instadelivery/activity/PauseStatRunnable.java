/*
 * Runnable that reports the activity's pause to StatService.onPause when it runs, on whatever
 * thread executes it.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.mobstat.StatService;

final class PauseStatRunnable implements Runnable {
    
    PauseStatRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    private final BaseActivity activity;

    @Override
    public final void run() {
        StatService.onPause(activity);
    }

}
