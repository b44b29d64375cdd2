package com.baidu.waimai.link;

public class Config {

    /**
     * link 上报 app log 的大小，默认为1M
     */
    public static final long LOG_MAXSIZE = 1 * 1024 * 1024; // 1M
    /**
     * link 上报app log 的制定域名
     */
    public static final String LOG_HOST = "clogger.example";
    /**
     * link 上报app log 的端口号
     */
    public static final int LOG_HOST_PORT = 80;
    /**
     * link 上报app log 的log文件名
     */
    public static final String LOG_CATCHNAME = "push.dat";
    /**
     * link 上报app log 的异常log名
     */
    public static final String LOG_CATERRORNAME = "push_error.dat";
    /**
     * link 上报app log 的path
     */
    public static String LOG_PAHT = "";
    /**
     * sdk version
     */
    public static final String SDK_VERSION = "3.1.4.0";

    /**
     * 5 * 60 * 60 * 1000 = 18,000,000 ms. These products are int arithmetic widened to long, so
     * they must stay below 2^31.
     */
    public static final long MAXUPLOADINTERVAL = 5 * 60 * 60 * 1000;

    /**
     * 30 minutes, 1,800,000 ms.
     */
    public static final long MAXERRORBINDTIME = 30 * 60 * 1000;

    /**
     * 10 minutes, 600,000 ms.
     */
    public static final long REPECTGUARD = 10 * 60 * 1000;

    public static final int MAXERRORCOUNT = 20;
    /**
     * 60秒
     */
    public static final long MAXERRORPORTTIME = 60 * 1000;

    /**
     * Not final. LinkManager.setLinkDebugModel writes it at runtime.
     */
    public static boolean DEBUG = false;
}
