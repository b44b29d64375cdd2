// Stand-in for the wallet SDK's com.baidu.wallet.core.utils.LogUtil: hands on to android.util.Log.
package com.baidu.wallet.core.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logd(String msg) {
        Log.d("BaiduWallet", String.valueOf(msg));
    }
}
