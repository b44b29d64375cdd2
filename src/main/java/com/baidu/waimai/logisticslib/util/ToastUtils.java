package com.baidu.waimai.logisticslib.util;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Tells whether the system may show this app's toasts: they are hidden when the user has turned
 * the app's notifications off, and a custom toast is used instead.
 */
public final class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public static boolean canShowSystemToast(Context context) {
        if (context == null || Build.VERSION.SDK_INT < 24) {
            return true;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return nm == null || nm.areNotificationsEnabled();
    }
}
