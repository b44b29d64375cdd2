/*
 * Runnable that reports a BaseFragmentActivity's resume to StatService.onResume when executed; the
 * fragment-activity counterpart of ResumeStatRunnable.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.mobstat.StatService;

final class ResumeStatFragmentRunnable implements Runnable {
    
    ResumeStatFragmentRunnable(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    private final BaseFragmentActivity activity;

    @Override
    public final void run() {
        StatService.onResume(activity);
    }

}
