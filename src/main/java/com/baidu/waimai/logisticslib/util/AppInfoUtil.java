/*
 * Collects device and app facts (screen height, display metrics, the CUID from the common-params
 * library, the installed version name) and runs callbacks with failures swallowed. Each getter
 * returns a fixed fallback (0, "", "1.0.0" or null) instead of throwing when its source is
 * unavailable.
 */
package com.baidu.waimai.logisticslib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.baidu.android.common.util.CommonParam;

public final class AppInfoUtil {

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Returns 0 when resources or display metrics are absent, so callers must treat 0 as
        // unknown.
        if (context.getResources() != null && context.getResources().getDisplayMetrics() != null) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        return 0;
    }

    public static String getCuid(Context context) {
        if (context == null) {
            return "";
        }
        return CommonParam.getCUID(context);
    }

    /**
     * 获取当前程序的版本号
     */
    public static String getAppVersion(Context context) {
        // Returned unchanged if the package lookup throws, since the catch below is empty.
        String version = "1.0.0";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
        }
        return version;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        if (context.getResources() != null) {
            return context.getResources().getDisplayMetrics();
        }
        return null;
    }

    public static void runSafely(Runnable block) {
        Runnable onError = new EmptyRunnable();

        // Any Throwable, including Errors, is printed and then handed to the no-op fallback, so
        // the caller never sees it.
        try {
            block.run();
        } catch (Throwable e) {
            e.printStackTrace();
            onError.run();
        }
    }
}
