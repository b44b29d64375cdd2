// Stand-in for the anti-spam SDK's native library (its JNI entry points), which can't be had here. It
// holds no key material: both calls answer null, and the callers fall back on their own
// (DeviceInfoCollector.encryptPhoneInfo then reports an empty cipher, "cheatfrom" still carries the user).
package com.baidu.lbs.waimai.antispam;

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
