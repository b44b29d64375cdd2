/*
 * Reads the log directory and the custom value from the private woody_log_config preferences, the
 * same file and keys LogConfig writes. A missing path comes back as null and a missing custom
 * value as an empty string.
 */
package com.baidu.lbs.waimai.woodylibrary.util;

import android.content.Context;

/**
 * The class is used to handle log's preferences.
 */
public final class LogPrefs {

    private static final String LOG_PATH_KEY = "woody_log_path";
    private static final String CUSTOM_VALUE_KEY = "custom_value";
    private static final String PREFS_NAME = "woody_log_config";

    public static String readLogPath(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(LOG_PATH_KEY, null);
    }

    public static String readCustomValue(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(CUSTOM_VALUE_KEY, "");
    }
}
