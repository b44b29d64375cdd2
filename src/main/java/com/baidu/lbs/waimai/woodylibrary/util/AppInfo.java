/*
 * Supplies app and device details, reading each one lazily and caching it in a static field.
 * Values come from the manifest meta-data of the context held by LogConfig, from the package
 * version, or from CommonParam for the CUID. Before LogConfig.init there is no context, and the
 * getters return empty defaults without caching. An empty string, or 0 for the port, marks a value
 * as not yet loaded, so a lookup that yields empty is tried again on the next call.
 */
package com.baidu.lbs.waimai.woodylibrary.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.android.common.util.CommonParam;
import com.baidu.lbs.waimai.woodylibrary.LogConfig;

/**
 * Read-only application's information.
 */
public final class AppInfo {

    private static String appId = "";
    private static String versionName = "";
    private static String cuid = "";
    private static String customKey = "";
    public static String customValue = "";
    /**
     * These are public, so a host or port set here directly takes precedence over the manifest
     * value.
     */
    public static String uploadHost = "";
    public static int uploadPort = 0;

    public static String getAppId() {
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }
        if (LogConfig.getContext() != null) {
            try {
                // readIntMeta gives -1 when meta-data can't be read and Bundle.getInt gives 0 for
                // a missing key, so the id becomes the text -1 or 0, which is non-empty and stays
                // cached.
                appId = String.valueOf(readIntMeta(LogConfig.getContext(),
                        "com.baidu.waimai.woody.appid"));
            } catch (Exception e) {
            }
        }
        return appId;
    }

    public static String getCuid() {
        if (!TextUtils.isEmpty(cuid)) {
            return cuid;
        }
        if (LogConfig.getContext() != null) {
            cuid = CommonParam.getCUID(LogConfig.getContext());
            return cuid;
        }
        return "";
    }

    public static String getCustomKey() {
        if (!TextUtils.isEmpty(customKey)) {
            return customKey;
        }
        if (LogConfig.getContext() != null) {
            // readStringMeta returns null for a missing key or unreadable meta-data; null counts
            // as empty, so the lookup repeats on the next call.
            customKey = readStringMeta(LogConfig.getContext(),
                    "com.baidu.waimai.woody.custom.key");
            return customKey;
        }
        return "";
    }

    public static String getUploadHost() {
        if (!TextUtils.isEmpty(uploadHost)) {
            return uploadHost;
        }
        if (LogConfig.getContext() != null) {
            uploadHost = readStringMeta(LogConfig.getContext(),
                    "com.baidu.waimai.woody.upload.host");
            return uploadHost;
        }
        return "";
    }

    public static int getUploadPort() {
        // A missing key reads as 0 and is looked up again on every call, while -1 from unreadable
        // meta-data stays cached.
        if (uploadPort != 0) {
            return uploadPort;
        }
        if (LogConfig.getContext() != null) {
            uploadPort = readIntMeta(LogConfig.getContext(),
                    "com.baidu.waimai.woody.upload.port");
            return uploadPort;
        }
        return 0;
    }

    public static String getVersionName() {
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        try {
            if (LogConfig.getContext() != null) {
                // Any failure, such as an unknown package name, is swallowed and yields an empty
                // string.
                versionName = LogConfig.getContext()
                        .getApplicationContext()
                        .getPackageManager()
                        .getPackageInfo(LogConfig.getContext().getPackageName(),
                                PackageManager.GET_CONFIGURATIONS).versionName;
                return versionName;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Returns the integer meta-data value, 0 if the key is absent, or -1 if the application info
     * or its meta-data is unavailable.
     */
    private static int readIntMeta(Context context, String name) {
        ApplicationInfo ai = null;
        try {
            ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ai != null && ai.metaData != null) {
            int value = ai.metaData.getInt(name);
            return value;
        }
        return -1;
    }

    /**
     * Returns the string meta-data value, or null if the key is absent or the meta-data can't be
     * read.
     */
    private static String readStringMeta(Context context, String name) {
        ApplicationInfo ai = null;
        try {
            ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ai != null && ai.metaData != null) {
            String value = ai.metaData.getString(name);
            return value;
        }
        return null;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
