/*
 * Runnable that reports the stored fragment activity as paused through StatService.onPause each
 * time it runs.
 */
package com.baidu.waimai.rider.base;

import com.baidu.mobstat.StatService;

final class FragmentPauseStatTask implements Runnable {
    final BaseFragmentActivity activity;

    FragmentPauseStatTask(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StatService.onPause(this.activity);
    }
}
