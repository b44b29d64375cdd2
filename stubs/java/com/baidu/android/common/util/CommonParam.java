// Stand-in for com.baidu.android.common.util.CommonParam: getCUID gives a stable device id made from the device's
// ANDROID_ID, or from a random UUID stored in the app's preferences where there is none.
package com.baidu.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.UUID;

public final class CommonParam {
    private CommonParam() {
    }

    public static String getCUID(Context context) {
        String seed = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(seed)) {
            SharedPreferences prefs = context.getSharedPreferences("common_param", Context.MODE_PRIVATE);
            seed = prefs.getString("uuid", null);
            if (seed == null) {
                seed = UUID.randomUUID().toString();
                prefs.edit().putString("uuid", seed).apply();
            }
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(seed.getBytes("UTF-8"))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return seed;
        }
    }
}
