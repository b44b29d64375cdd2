/*
 * Runnable that reports the stored fragment activity as resumed through StatService.onResume each
 * time it runs.
 */
package com.baidu.waimai.rider.base;

import com.baidu.mobstat.StatService;

final class FragmentResumeStatTask implements Runnable {
    final BaseFragmentActivity activity;

    FragmentResumeStatTask(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StatService.onResume(this.activity);
    }
}
