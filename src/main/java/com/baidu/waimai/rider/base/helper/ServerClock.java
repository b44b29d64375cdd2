/*
 * Estimates the current time. Once timeOffset and elapsedBase are both positive, it adds the
 * elapsed realtime since elapsedBase to timeOffset; otherwise it falls back to the device clock.
 * No method of this class changes either field from 0.
 */
package com.baidu.waimai.rider.base.helper;

import android.os.SystemClock;

public final class ServerClock {

    private long timeOffset = 0;

    private long elapsedBase = 0;

    private ServerClock() {
    }

    public static ServerClock getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final long getServerTime() {
        if (timeOffset > 0 && elapsedBase > 0) {
            // Example: offset 1,000,000, base 5,000 and elapsedRealtime 8,000 give 1,003,000.
            long out = SystemClock.elapsedRealtime() - elapsedBase + timeOffset;
            return out;
        } else {
            return System.currentTimeMillis();
        }
    }

    private static final class InstanceHolder {
        private static final ServerClock INSTANCE = new ServerClock();
    }
}
