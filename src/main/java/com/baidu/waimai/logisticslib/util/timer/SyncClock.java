/*
 * Process-wide clock that returns server-based time once a server timestamp and an
 * elapsed-realtime base are both positive, and otherwise the device's wall clock. The holder class
 * creates the single instance on the first getInstance call.
 */
package com.baidu.waimai.logisticslib.util.timer;

import android.os.SystemClock;

public final class SyncClock {

    private long serverTime;
    private long syncElapsedBase;
    private long elapsedSinceBase;

    private static final class InstanceHolder {
        private static final SyncClock instance = new SyncClock();
    }

    private SyncClock() {
        this.serverTime = 0L;
        this.syncElapsedBase = 0L;
        this.elapsedSinceBase = 0L;
    }

    public static SyncClock getInstance() {
        return InstanceHolder.instance;
    }

    public final long getCurrentTime() {
        long currentTime = 0;
        // Example: serverTime 1,000,000, base 5,000 and elapsedRealtime 8,000 give 1,003,000.
        // elapsedRealtime is unaffected by changes to the device clock.
        if (serverTime > 0 && syncElapsedBase > 0) {
            elapsedSinceBase = SystemClock.elapsedRealtime() - syncElapsedBase;
            currentTime = serverTime + elapsedSinceBase;
        } else {
            currentTime = System.currentTimeMillis();
        }
        return currentTime;
    }
}
