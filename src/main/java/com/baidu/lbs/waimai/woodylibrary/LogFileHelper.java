/*
 * Finds, sizes, trims and deletes log files in the directory given by LogConfig.getLogPath. Log
 * files are named by eight digits plus .log. They are selected through LogFileFilter or
 * LogNameFilter and returned in ascending name order. LogConfig uses this to prune old files and
 * total their sizes, and LogUploader uses it to look up a file by base name.
 */
package com.baidu.lbs.waimai.woodylibrary;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Manipulates log files.
 */
public final class LogFileHelper {
    /**
     * Created lazily under the class lock by getInstance; it holds no state, because the methods
     * work from LogConfig's static path.
     */
    private static LogFileHelper instance;
    /**
     * Its eight-digit output has the shape the log-name filters accept.
     */
    public static final SimpleDateFormat dateFormat  = new SimpleDateFormat("yyyyMMdd");

    private LogFileHelper() {
    }

    public synchronized static LogFileHelper getInstance() {
        if (null == instance) {
            instance = new LogFileHelper();
        }
        return instance;
    }

    /**
     * Keeps the bytes from offset maxFileSize / 2 to the end by copying them to a _temp sibling,
     * deleting the original and renaming the copy into its place. For example, a 6 MiB file under
     * the 5 MiB default keeps its last 3.5 MiB. It returns the temp File after copying and null if
     * copying throws; a failure to open the file propagates to the caller.
     */
    public static File trimToHalfSize(String filepath) throws Exception {
        RandomAccessFile raf = new RandomAccessFile(filepath, "rw");
        raf.seek(LogConfig.maxFileSize / 2);
        File temp = new File(filepath + "_temp");
        OutputStream out = null;
        try {
            out = new FileOutputStream(temp);
            byte[] bbuf = new byte[1024];
            int hasRead = 0;
            while ((hasRead = raf.read(bbuf)) != -1) {
                out.write(bbuf, 0, hasRead);
            }
            out.flush();
            raf.close();
            out.close();
            new File(filepath).delete();
            temp.renameTo(new File(filepath));
            return temp;
        } catch (Exception ex) {
            Log.v("WoodyLogFileHelper", ex.toString());
        } finally {
            try {
                raf.close();
            } catch (Exception ignored) {
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    /**
     * The path is log directory + name + .log, so pass the base name without an extension; returns
     * null unless a regular file exists there.
     */
    public static File getLogFile(String logname) {
        File logFile = new File(LogConfig.getLogPath() + logname + ".log");
        if (logFile.isFile() && logFile.exists()) {
            return logFile;
        }
        return null;
    }

    public final File[] listLogFiles() {
        try {
            File logDir = new File(LogConfig.getLogPath());
            if (logDir.isDirectory() && logDir.exists()) {
                // A null listing from an unreadable directory fails in sort and ends in the catch,
                // so callers get null.
                File[] logfiles = logDir.listFiles(new LogFileFilter(this));
                Arrays.sort(logfiles);
                return logfiles;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public final String[] listLogNames() {
        try {
            File logDir = new File(LogConfig.getLogPath());
            if (logDir.isDirectory() && logDir.exists()) {
                String[] logfiles = logDir.list(new LogNameFilter(this));
                Arrays.sort(logfiles);
                return logfiles;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static void deleteFile(File file) {
        if (null != file) {
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Blank names and names with no matching file add nothing to the total.
     */
    public static long sumLogSize(List<String> logNames) {
        long size = 0L;
        try {
            File logDir = new File(LogConfig.getLogPath());
            if (logDir.isDirectory() && logDir.exists()) {
                for (String filename : logNames) {
                    if (!TextUtils.isEmpty(filename)) {
                        File file = new File(LogConfig.getLogPath() + filename+".log");
                        if (file.exists()) {
                            size += file.length();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return size;
    }
}
