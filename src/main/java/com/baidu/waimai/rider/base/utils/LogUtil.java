package com.baidu.waimai.rider.base.utils;

import com.baidu.waimai.rider.base.ui.LogUtils;

/**
 * The log calls of the order form; DEBUG turns on its debug-only output.
 */
public final class LogUtil {
    public static final boolean DEBUG = false;

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        LogUtils.d(tag, msg);
    }
}
