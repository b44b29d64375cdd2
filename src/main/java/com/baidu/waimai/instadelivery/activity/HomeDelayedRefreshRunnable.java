/*
 * Delayed task whose only effect is to reset HomeActivity's exitPending flag to false when it
 * runs.
 */
package com.baidu.waimai.instadelivery.activity;

final class HomeDelayedRefreshRunnable implements Runnable {
    final HomeActivity activity;

    HomeDelayedRefreshRunnable(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public final void run() {
        activity.exitPending = false;
    }
}
