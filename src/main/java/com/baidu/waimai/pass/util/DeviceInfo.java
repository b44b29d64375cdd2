/*
 * Reads two device identifiers and turns every thrown failure into an empty string, so callers
 * never see an exception from here.
 */
package com.baidu.waimai.pass.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class DeviceInfo {

    /** The telephony device id, or "" when it can't be read (no permission, no telephony). */
    public static String getTmDevice(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Only a thrown error gives "" here; unlike getTmDevice, a null from Settings.Secure is
     * returned as null.
     */
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {
            return "";
        }
    }
}
