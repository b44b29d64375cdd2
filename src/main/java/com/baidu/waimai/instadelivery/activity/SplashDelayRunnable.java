/*
 * Posts SplashNavigateRunnable one second (1000 ms) later through a new Handler bound to the
 * running thread's Looper, which that thread must have.
 */
package com.baidu.waimai.instadelivery.activity;

import android.os.Handler;

final class SplashDelayRunnable implements Runnable {
    
    SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    @Override
    public final void run() {
        new Handler().postDelayed(new SplashNavigateRunnable(this), 1000L);
    }

}
