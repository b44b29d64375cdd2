package com.baidu.lbs.waimai.antispam.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import org.json.JSONObject;

public final class DeviceUtil {

    /**
     * 获取手机屏幕的宽
     */
    public static int getScreenWidth(Context context) {
        // Any failure leaves 0, so callers must read 0 as "unknown" rather than a real width.
        int width  = 0;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            width = dm.widthPixels;
        }catch(Exception e){
        }
        return width;
    }

    /**
     * 获取手机屏幕的高
     */
    public static int getScreenHeight(Context context) {
        // Same rule as width: 0 means the height could not be read.
        int height  = 0;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            height = dm.heightPixels;
        }catch(Exception e){
        }
        return height;
    }

    /**
     * 获取当前网络类型
     *
     * @param Context
     * @return network type 0: none  1: mobile  2: wifi (1 if context is null)
     */
    public static int getNetworkType(Context Context) {
        // Mobile is checked before wifi, so a device with both connected reports 1. CONNECTING
        // counts as connected.
        int status;
        if (Context == null) {
            status = 1;
        } else {
            try {
                ConnectivityManager cm = (ConnectivityManager) Context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (ni != null) {
                    NetworkInfo.State state;
                    state = ni.getState();
                    if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)
                        return 1;
                }
                ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (ni != null) {
                    NetworkInfo.State state;
                    state = ni.getState();
                    if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)
                        return 2;
                }
            } catch (Exception e) {
                // Any failure, such as a null service, falls through to 0.
                e.printStackTrace();
            }
            status = 0;
        }
        return status;
    }

    /**
     * @param json
     * @param key
     * @return jsonObject默认替换null为""
     */
    public static String optString(JSONObject json, String key) {
        // A null or empty key returns "" without touching json. json itself must be non-null.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        // org.json returns "" for a missing key.
        return json.optString(key);
    }

    /**
     * Checks that the specified object reference is not {@code null}.
     *
     * @param obj        the object reference to check for nullity
     * @param objMessage the message of the thrown exception
     * @param <T>        the type of the reference
     * @return {@code obj} if not {@code null}
     * @throws NullPointerException if {@code obj} is {@code null}
     */
    public static <T> T requireNonNull(T obj, Object objMessage) {
        // The exception is printed and then rethrown, so callers still receive the
        // NullPointerException.
        if (obj == null)
            try {
                throw new NullPointerException(String.valueOf(objMessage));
            } catch (NullPointerException e) {
                e.printStackTrace();
                throw e;
            }
        return obj;
    }


    /**
     * Checks that the specified object reference is not {@code null} and
     * is not equal to the empty string.
     *
     * @param obj        the object reference to check
     * @param objMessage the message of the thrown exception
     * @param <T>        the type of the reference
     * @return {@code obj} if not {@code null} and not the empty string
     * @throws NullPointerException if {@code obj} is {@code null} or the empty string
     */
    public static <T> T requireNonEmpty(T obj, Object objMessage) {
        try {
            if (obj == null) {
                throw new NullPointerException(String.valueOf(objMessage));
            }
            // Only an empty String matches here. Other empty values such as collections pass
            // through.
            if ("".equals(obj)) {
                throw new NullPointerException(String.valueOf(objMessage));
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
            throw e;
        }
        return obj;
    }

}
