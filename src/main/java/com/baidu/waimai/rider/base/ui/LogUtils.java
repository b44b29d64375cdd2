/*
 * Static calls that write to android.util.Log under a caller's tag or the fixed tag; all but info
 * log at debug level. String.valueOf turns a null message into the text "null" rather than passing
 * null to Log.
 */
package com.baidu.waimai.rider.base.ui;

import android.util.Log;

/**
 * Debug log of the app over android.util.Log.
 */
public final class LogUtils {
    private static final String TAG = "rider";

    private LogUtils() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logTagged(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
