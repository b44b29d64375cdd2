/*
 * Holds the logging library's settings in static fields and does its one-time setup. init stores
 * the context and resolves the log directory. It tries an earlier in-memory path first, then the
 * saved preference, then a package-named folder on external storage or in the cache directory. It
 * saves a newly chosen path, starts LogManager and prunes old files. LogFileHelper builds its
 * paths from getLogPath and AppInfo reads metadata through getContext, so init must run first.
 */
package com.baidu.lbs.waimai.woodylibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.lbs.waimai.woodylibrary.core.LogManager;
import com.baidu.lbs.waimai.woodylibrary.util.AppInfo;
import com.baidu.lbs.waimai.woodylibrary.util.LogPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LogConfig {
    public static boolean loggingEnabled = true;
    public static boolean uploadEnabled = true;
    public static boolean initialized = false;
    /**
     * Default is 5 MiB (5,242,880 bytes); trimToHalfSize keeps the part of a file from half of
     * this value onward.
     */
    public static long maxFileSize = 1024 * 1024 * 5;
    private static Context appContext;
    /**
     * Empty until init runs; the paths init builds end with a separator because file names are
     * appended to this string directly.
     */
    private static String logPath = "";
    private static int maxFileCount = 5;

    public static void init(Context context) {
        appContext = context;
        loggingEnabled = true;
        initialized = true;
        // A path already resolved in this process is kept, so a repeated init does not move the
        // directory.
        if (TextUtils.isEmpty(logPath)) {
            if (!TextUtils.isEmpty(LogPrefs.readLogPath(context))) {
                logPath = LogPrefs.readLogPath(context);
            } else {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    logPath = Environment.getExternalStorageDirectory() + File.separator + context.getPackageName() + File.separator;
                } else {
                    logPath = context.getCacheDir() + File.separator + context.getPackageName() + File.separator;
                }
                File logDir = new File(logPath);
                if (!logDir.exists()) {
                    logDir.mkdir();
                }
                String path = logPath;
                // Saved under the file and key that LogPrefs.readLogPath reads, so later launches
                // reuse this path.
                SharedPreferences.Editor editor = context.getSharedPreferences("woody_log_config", Context.MODE_PRIVATE).edit();
                editor.putString("woody_log_path", path);
                editor.apply();
            }
        }
        LogManager.getInstance().init();
        // Runs after logPath is set because listLogFiles resolves the directory from it.
        trimOldLogs();
    }

    public static void enableUpload() {
        uploadEnabled = true;
    }

    public static void setCustomValue(String customValue) {
        if (appContext != null && !TextUtils.isEmpty(customValue)) {
            SharedPreferences.Editor editor = appContext.getSharedPreferences("woody_log_config", Context.MODE_PRIVATE).edit();
            editor.putString("custom_value", customValue);
            editor.apply();
            AppInfo.customValue = customValue;
        }
    }

    /**
     * Checks the in-memory cache, then the saved preference (copied into the cache), then falls
     * back to the CUID, which is not cached here.
     */
    public static String getCustomValue() {
        if (!TextUtils.isEmpty(AppInfo.customValue)) {
            return AppInfo.customValue;
        }
        if (appContext != null && !TextUtils.isEmpty(LogPrefs.readCustomValue(appContext))) {
            String customValue = LogPrefs.readCustomValue(appContext);
            AppInfo.customValue = customValue;
            return customValue;
        } else {
            return AppInfo.getCuid();
        }
    }

    /**
     * Sets the limit to 7 MiB (7,340,032 bytes), which lies in the accepted range of above 0 and
     * at most 7 MiB.
     */
    public static void setMaxFileSize() {
        long sizeLimit = 1024 * 1024 * 7;
        if (sizeLimit > 0L && sizeLimit <= 1024 * 1024 * 7) {
            maxFileSize = sizeLimit;
        }
    }
    public static Context getContext(){
        return appContext;
    }
    public static void resetMaxFileCount() {
        maxFileCount = 5;
    }

    public static String getLogPath() {
        return logPath;
    }

    /**
     * Names of equal length sort numerically, so deleting the first length - maxFileCount entries
     * keeps the highest-numbered files; e.g. seven files with a limit of five delete indexes 0 and
     * 1.
     */
    private static void trimOldLogs() {
        File[] logFiles = LogFileHelper.getInstance().listLogFiles();
        if (logFiles != null) {
            try {
                if (logFiles.length > maxFileCount) {
                    for (int i = 0; i < logFiles.length - maxFileCount; i++) {
                        LogFileHelper.getInstance();
                        LogFileHelper.deleteFile(logFiles[i]);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Walks the sorted names backwards, giving highest-numbered first with .log stripped; if
     * anything throws, it returns the raw sorted names with extensions.
     */
    public static List<String> getLogFileNames() {
        List<String> list = new ArrayList<String>();
        try {
            String[] listLogNames = LogFileHelper.getInstance().listLogNames();
            if (listLogNames != null && listLogNames.length > 0) {
                for (int length = listLogNames.length - 1; length >= 0; length--) {
                    if (!TextUtils.isEmpty(listLogNames[length])) {
                        list.add(listLogNames[length].substring(0, listLogNames[length].indexOf(".")));
                    }
                }
            }
        } catch (Exception e) {
            list = Arrays.asList(LogFileHelper.getInstance().listLogNames());
        }
        return list;
    }

    public static long getTotalSize(List<String> list) {
        long sumLogSize;
        if (list == null || list.size() <= 0) {
            sumLogSize = 0;
        } else {
            sumLogSize = LogFileHelper.getInstance().sumLogSize(list);
        }
        return sumLogSize;
    }
}
