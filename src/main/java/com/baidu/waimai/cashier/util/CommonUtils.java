/*
 * Static helpers for the cashier module: toasts routed through the single ToastManager, null-safe
 * text checks, resource lookups on the manager's application, a network check, a guarded runner
 * and JSON serialisation with one shared Gson.
 */
package com.baidu.waimai.cashier.util;

import android.text.TextUtils;

import com.baidu.waimai.cashier.CashierResIds;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.google.gson.Gson;

public final class CommonUtils {
    /**
     * One Gson instance is reused for every call; Gson instances are thread-safe.
     */
    private static final Gson gson = new Gson();

    public static void showToast(String msg) {
        ToastManager.SingletonHolder.instance.showToast(msg);
    }

    public static boolean isTextEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Falls back to -1 when resources are unavailable, which as an ARGB int is opaque white.
     */
    public static int getColorOrDefault(int resId) {
        int colorId = -1;
        if (RiderCashierManager.getApplication().getResources() != null) {
            colorId = RiderCashierManager.getApplication().getResources().getColor(resId);
        }
        return colorId;
    }

    public static String getStringOrEmpty(int resId) {
        String value = "";
        if (RiderCashierManager.getApplication().getResources() != null) {
            value = RiderCashierManager.getApplication().getResources().getString(resId);
        }
        return value;
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils2.isNetworkAvailable(RiderCashierManager.getApplication());
    }

    public static void showDefaultToast() {
        showToastOrDefault("");
    }

    /**
     * A non-empty message is shown as given; otherwise the fallback text depends on connectivity,
     * requestFailed when a network is connected and networkUnavailable when not.
     */
    public static void showToastOrDefault(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.SingletonHolder.instance.showToast(msg);
        } else {
            int resId = NetworkUtils2.isNetworkAvailable(RiderCashierManager.getApplication())
                    ? CashierResIds.string.requestFailed
                    : CashierResIds.string.networkUnavailable;
            String msgLocal = String.valueOf(RiderCashierManager.getApplication().getText(resId));
            ToastManager.SingletonHolder.instance.showToast(msgLocal);
        }
    }

    /**
     * Runs the task and swallows anything it throws, errors included, after printing the stack
     * trace, so the caller never sees the failure.
     */
    public static void runSafely(Runnable runnable) {
        Runnable emptyRunnable = new EmptyRunnable();
        try {
            runnable.run();
        } catch (Throwable e) {
            e.printStackTrace();
            emptyRunnable.run();
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
