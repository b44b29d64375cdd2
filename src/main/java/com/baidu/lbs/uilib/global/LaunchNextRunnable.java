/*
 * Deferred task that calls launchNextActivity on the given GlobalMsgActivity once the posted delay
 * elapses.
 */
package com.baidu.lbs.uilib.global;

final class LaunchNextRunnable implements Runnable {
    final GlobalMsgActivity activity;

    LaunchNextRunnable(GlobalMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.launchNextActivity();
    }
}
