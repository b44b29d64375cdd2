/*
 * Runnable that calls StatService.onPause for the held activity whenever it is run.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.mobstat.StatService;

final class StatPauseRunnable implements Runnable {

    final BaseFragmentActivity activity;

    StatPauseRunnable(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StatService.onPause(activity);
    }
}
