/*
 * Wraps the woody logging library. initModules stores the application context and configures the
 * library. setLogTag attaches a custom value to the logs. getPendingTags and getDataSize report
 * which log files are waiting and how large they are. dispatchRequest uploads the chosen log types
 * through LogUtil2 and reports the result to a NetCallback. When the class loads, it builds one
 * tagged LogUtil2 logger per feature area, of which only the push logger is handed out.
 * initModules must run before dispatchRequest, because the upload uses the stored context.
 */
package com.baidu.waimai.rider.base.helper;

import android.content.Context;

import com.baidu.lbs.waimai.woodylibrary.LogUtil2;
import com.baidu.lbs.waimai.woodylibrary.net.NetCallback;

import java.util.List;

/**
 * 模块配置
 * 
 */
public final class ModuleConfig {

    private static Context appContext;

    private static String netTag = "module_net";

    private static LogUtil2 netModule = LogUtil2.forTag(netTag);

    private static String ticketTag = "module_ticket";

    private static LogUtil2 ticketModule = LogUtil2.forTag(ticketTag);

    private static String orderTag = "module_order";

    private static LogUtil2 orderModule = LogUtil2.forTag(orderTag);

    private static String locationTag = "module_location";

    private static LogUtil2 locationModule = LogUtil2.forTag(locationTag);

    private static String commonTag = "module_common";

    private static LogUtil2 commonModule = LogUtil2.forTag(commonTag);

    private static String speechTag = "module_speech";

    private static LogUtil2 speechModule = LogUtil2.forTag(speechTag);

    private static String balanceTag = "module_balance";

    private static LogUtil2 balanceModule = LogUtil2.forTag(balanceTag);

    private static String exceptionTag = "module_exception";

    private static LogUtil2 exceptionModule = LogUtil2.forTag(exceptionTag);

    public static String CHANGE_TAG = "tag_change";

    private static String changeTag = "module_change";

    private static LogUtil2 changeModule = LogUtil2.forTag(changeTag);

    private static String pushTag = "module_push";

    private static LogUtil2 pushModule = LogUtil2.forTag(pushTag);

    /**
     * 初始化日志库
     * @param context
     */
    public static void initModules(Context context) {
        try {
            // Assigned before any library call, so the context is kept even if one of the setup
            // calls throws.
            appContext = context;
            com.baidu.lbs.waimai.woodylibrary.LogConfig.init(context);
            com.baidu.lbs.waimai.woodylibrary.LogConfig.enableUpload();
            com.baidu.lbs.waimai.woodylibrary.LogConfig.setMaxFileSize();
            com.baidu.lbs.waimai.woodylibrary.LogConfig.resetMaxFileCount();
        } catch (Exception e) {
            // A failing setup call is only printed: the caller carries on, and the settings after
            // the failing call are not applied.
            e.printStackTrace();
        }
    }

    /**
     * 设置日志的自定义信息
     * 
     * @param customMassage
     */
    public static void setLogTag(final String customMassage) {
        try {
            com.baidu.lbs.waimai.woodylibrary.LogConfig.setCustomValue(customMassage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取指定日志类型的数据量
     * 
     * @param textTypes
     */
    public static long getDataSize(List<String> textTypes) {
        // Unlike the other calls, this one has no try block, so exceptions from the library reach
        // the caller; the same holds for getPendingTags.
        return com.baidu.lbs.waimai.woodylibrary.LogConfig.getTotalSize(textTypes);
    }

    /**
     * 获取待发送的日志种类
     * 
     * @return
     */
    public static List<String> getPendingTags() {
        return com.baidu.lbs.waimai.woodylibrary.LogConfig.getLogFileNames();
    }

    /**
     * 上传日志
     * 
     * @param textTypes
     * @param cb
     */
    public static void dispatchRequest(List<String> textTypes, NetCallback cb) {
        try {
            // appContext stays null until initModules has run.
            LogUtil2.upload(appContext, textTypes, cb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LogUtil2 getPushModule() {
        return pushModule;
    }

}
