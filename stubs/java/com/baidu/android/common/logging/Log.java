package com.baidu.android.common.logging;

/**
 * Stand-in for the Baidu common library's logger: writes to android.util.Log.
 */
public final class Log {

    private Log() {
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }
}
