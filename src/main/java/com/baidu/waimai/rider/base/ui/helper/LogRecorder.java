package com.baidu.waimai.rider.base.ui.helper;

import com.baidu.waimai.rider.base.helper.ModuleConfig;

/**
 * Records a step of the push client (class, method, message) in the operation log, under the push
 * module's logger.
 */
public final class LogRecorder {
    private static final LogRecorder INSTANCE = new LogRecorder();

    private LogRecorder() {
    }

    public static LogRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String operator, String methodName, String message) {
        ModuleConfig.getPushModule().log(operator, methodName, message);
    }
}
