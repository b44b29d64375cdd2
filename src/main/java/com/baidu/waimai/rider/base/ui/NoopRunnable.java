/*
 * Does nothing; runSafely runs it after catching a failure.
 */
package com.baidu.waimai.rider.base.ui;

final class NoopRunnable implements Runnable {

    @Override
    public final void run() {
        // ignored
    }
}
