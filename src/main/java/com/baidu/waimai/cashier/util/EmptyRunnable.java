/*
 * Runnable whose run does nothing; runSafely calls it as its fallback after a failure.
 */
package com.baidu.waimai.cashier.util;

final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {
        // DO NOTHING
    }
}
