package com.baidu.lbs.waimai.antispam;

/**
 * Stand-in for the anti-spam native library's JNI entry points. The library is not shipped, so
 * no key material is available: both calls answer null and the callers fall back on their own
 * (DeviceInfoCollector.encryptPhoneInfo returns "" for an empty rule).
 */
public final class JniUtils {

    private JniUtils() {
    }

    public static String getDESEncodeRule(String key) {
        return null;
    }

    public static String getRSAPubKey() {
        return null;
    }
}
