/*
 * Measures elapsed wall-clock milliseconds between start and stop, returning -1 when stop is
 * called without a pending start.
 */
package com.baidu.uaq.agent.android.stats;

public class Stopwatch {
    private enum State {STOPPED, STARTED}

    private long startTime;
    private long endTime;
    private State state;

    public void start() {
        this.state = State.STARTED;
        this.startTime = System.currentTimeMillis();
    }

    public long stop() {
        this.endTime = System.currentTimeMillis();

        // A second stop, or one with no start, returns -1 since state is no longer STARTED.
        if (state == State.STARTED) {
            state = State.STOPPED;
            return endTime - startTime;
        } else {
            return -1;
        }
    }
}
