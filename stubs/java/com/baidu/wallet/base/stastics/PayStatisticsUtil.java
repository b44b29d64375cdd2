// Stand-in for the wallet SDK's com.baidu.wallet.base.stastics.PayStatisticsUtil (statistics): records nothing.
package com.baidu.wallet.base.stastics;

import android.content.Context;

import java.util.Collection;

public final class PayStatisticsUtil {
    private PayStatisticsUtil() {
    }

    public static void initMTJForOnce(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label, String value) {
    }

    public static void onEvent(Context context, String eventId, String label, Collection values) {
    }

    public static void onEventStart(Context context, String eventId, String label) {
    }

    public static void onPageStart(Context context, String page) {
    }

    public static void onPageEnd(Context context, String page) {
    }

    public static String genRealtimeLog(Context context, String page, String event, Collection values, String key) {
        return "";
    }

    public static void sendRealtimeLog(Context context, String log) {
    }
}
