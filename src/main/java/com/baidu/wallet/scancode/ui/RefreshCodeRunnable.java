/*
 * Periodic pay code refresh: each run rebuilds the code locally or requests a new one and records
 * a timer statistics event. It then reposts itself on the activity's handler after
 * refreshInterval, so it repeats until removed with handler.removeCallbacks.
 */
package com.baidu.wallet.scancode.ui;

import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.stastics.StatServiceEvent;
import com.baidu.wallet.core.utils.LogUtil;

class RefreshCodeRunnable implements Runnable {
    final ShowCodeActivity activity;

    RefreshCodeRunnable(ShowCodeActivity showCodeActivity) {
        this.activity = showCodeActivity;
    }

    @Override
    public void run() {
        LogUtil.i(ShowCodeActivity.TAG, "refreshCodeRunnable start:" + (System.currentTimeMillis() / 1000));
        if (this.activity.useLocalCode) {
            this.activity.refreshLocalCode();
        } else {
            this.activity.requestPayCode(null);
        }
        PayStatisticsUtil.onEvent(this.activity.getActivity(), StatServiceEvent.REFRESH_PAYCODE_BY_TIMER, "");
        this.activity.handler.postDelayed(this, this.activity.refreshInterval);
    }
}
