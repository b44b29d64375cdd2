/*
 * Runnable that reports a BaseActivity's resume to StatService.onResume when executed;
 * PauseStatRunnable makes the matching pause call.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.mobstat.StatService;

final class ResumeStatRunnable implements Runnable {
    
    ResumeStatRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    private final BaseActivity activity;

    @Override
    public final void run() {
        StatService.onResume(activity);
    }

}
