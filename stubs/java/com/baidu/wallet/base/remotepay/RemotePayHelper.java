// Stand-in for the wallet SDK's com.baidu.wallet.base.remotepay.RemotePayHelper: reads a field of an order string (key=value&... or key="value").
package com.baidu.wallet.base.remotepay;

import android.content.Context;

import java.util.Map;

public final class RemotePayHelper {
    private RemotePayHelper() {
    }

    public static String getOrderParam(String orderInfo, String key) {
        if (orderInfo == null) {
            return "";
        }
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                String value = pair.substring(eq + 1);
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return "";
    }

    public static void logRemotePayEvent(Context context, String event, String orderInfo, Map extra, String hostPackage,
                                         String message) {
    }
}
