/*
 * Reads settings from the meta-data entries declared for this app's own package, via
 * PackageManager with GET_META_DATA. Three private readers, one per value type, fall back to
 * false, -1 or null when the application info or its bundle cannot be obtained. The public getters
 * each bind one setting to a fixed key. Every call queries the package manager again; nothing is
 * cached.
 */
package com.baidu.waimai.link.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 读取Config的配置信息
 */
public final class MetaDataUtil {

    private MetaDataUtil() {
    }

    private static boolean getMetaDataBoolean(Context ctx, String key) {
        boolean retValue = false;
        ApplicationInfo info = null;
        try {
            info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info != null && info.metaData != null) {
            // An absent key also yields false through the getBoolean default.
            retValue = info.metaData.getBoolean(key, false);
        }
        return retValue;
    }

    private static int getMetaDataInt(Context ctx, String key) {
        int retValue = -1;
        ApplicationInfo info = null;
        try {
            info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info != null && info.metaData != null) {
            // The -1 fallback applies only when the info or bundle is missing. Bundle.getInt
            // returns 0 for an absent key, or for a value stored under another type, so those
            // cases read as 0.
            retValue = info.metaData.getInt(key);
        }
        return retValue;
    }

    private static String getMetaDataString(Context ctx, String key) {
        String retValue = null;
        ApplicationInfo info = null;
        try {
            info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info != null && info.metaData != null) {
            // Null when the key is absent or its value is not a string.
            retValue = info.metaData.getString(key);
        }
        return retValue;
    }

    //获取AppId
    public static String getAppId(Context ctx) {
        // Never null: yields "-1" when meta-data cannot be read and "0" when the key is absent.
        return "" + getMetaDataInt(ctx, "com.baidu.waimai.link.aid");
    }

    //获取渠道
    public static String getAppChannel(Context ctx) {
        return getMetaDataString(ctx, "com.baidu.waimai.link.channel");
    }

    //获取Host
    public static String getHost(Context ctx) {
        return getMetaDataString(ctx, "com.baidu.waimai.link.host");
    }

    //获取端口号
    public static int getPort(Context ctx) {
        // Shares the int fallbacks: -1 without meta-data, 0 without the key.
        return getMetaDataInt(ctx, "com.baidu.waimai.link.port");
    }

    //获取外部应用接入通道
    public static String[] getAPPJumpActivity(Context ctx) {
        try {
            String calls = getMetaDataString(ctx, "com.baidu.waimai.link.callactivity");
            String pkg = "";
            if (!TextUtils.isEmpty(calls)) {
                // The package is everything before the last dot: "a.b.Main" gives {"a.b",
                // "a.b.Main"}. A value with no dot makes substring(0, -1) throw, which is caught
                // below, so null comes back. A value like ".Main" leaves pkg empty, which also
                // returns null.
                pkg = calls.substring(0, calls.lastIndexOf("."));
            }
            if (!TextUtils.isEmpty(calls) && !TextUtils.isEmpty(pkg)) {
                return new String[] {pkg, calls};
            }
        } catch (Exception e) {

        }
        return null;
    }

    //获取内网域名
    public static String getInnerHost(Context ctx) {
        return getMetaDataString(ctx, "com.baidu.waimai.link.inner.host");
    }

    //获取内网端口号
    public static int getInnerPort(Context ctx) {
        return getMetaDataInt(ctx, "com.baidu.waimai.link.inner.port");
    }

    // 是否开启屏幕的WakeLock功能
    public static boolean isWakeLockEnabled(Context ctx) {
        // False both when the flag is unset and when meta-data is unreadable.
        return getMetaDataBoolean(ctx, "com.baidu.waimai.link.wakelock");
    }
}
