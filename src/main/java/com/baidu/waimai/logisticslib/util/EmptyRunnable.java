/*
 * No-op Runnable, used as the error fallback in runSafely.
 */
package com.baidu.waimai.logisticslib.util;

final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {
        // empty;
    }
}
