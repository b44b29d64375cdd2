package com.baidu.waimai.link.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A repeating timer on the main looper: after start, doSchedule runs after delay and then every
 * period until stop. One client per callback.
 */
public final class TimerScheduleClient {

    public interface TimerScheduleCallback {
        void doSchedule();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TimerScheduleCallback mCallback;
    private long mPeriod;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mCallback.doSchedule();
            mHandler.postDelayed(this, mPeriod);
        }
    };

    private TimerScheduleClient(TimerScheduleCallback callback) {
        mCallback = callback;
    }

    public static TimerScheduleClient getInstance(Context context, TimerScheduleCallback callback) {
        return new TimerScheduleClient(callback);
    }

    /**
     * Restarts the ticks. maxDelay and minDelay bound how far a tick may be moved when the device
     * sleeps; the main-looper handler does not move ticks, so they are not used here (the service's
     * restart alarm wakes it instead).
     */
    public void start(long delay, long period, long maxDelay, long minDelay) {
        mPeriod = period;
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, delay);
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
    }
}
