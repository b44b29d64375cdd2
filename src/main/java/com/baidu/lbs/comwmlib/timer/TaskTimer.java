/*
 * Process-wide singleton timer. tick moves the stored last-tick time to now only when more than
 * intervalMillis has passed since the previous stored tick; calls that come sooner leave it as it
 * is.
 */
package com.baidu.lbs.comwmlib.timer;

/**
 * 定时器
 */
public final class TaskTimer {

    private static TaskTimer instance = new TaskTimer();
    private long lastTickTime;
    private long intervalMillis;

    protected static TaskTimer getInstance() {
        return instance;
    }

    protected final void tick() {
        if (System.currentTimeMillis() - lastTickTime > intervalMillis) {
            lastTickTime = System.currentTimeMillis();
        }
    }

}
