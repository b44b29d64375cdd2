package com.baidu.lbs.waimai.woodylibrary.core;

import com.baidu.lbs.waimai.woodylibrary.LogErrorNo;
import com.baidu.lbs.waimai.woodylibrary.LogUtil2;

/**
 * Writes an uncaught exception to the log as a crash, then hands it to the handler that was
 * installed before.
 */
public final class LogManager implements Thread.UncaughtExceptionHandler {
    private static final LogManager INSTANCE = new LogManager();
    private Thread.UncaughtExceptionHandler previous;

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Installs the handler once.
     */
    public synchronized void init() {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        StackTraceElement[] trace = e.getStackTrace();
        if (trace.length > 0) {
            LogUtil2.logCrash(trace[0], LogErrorNo.UNKNOW_ERROR.value, e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
