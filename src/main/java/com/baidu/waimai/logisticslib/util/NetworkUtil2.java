/*
 * Reports whether the active network is connected, and whether it is Wi-Fi, from the system
 * ConnectivityManager. A null context, an absent service or no active network all count as not
 * connected.
 */
package com.baidu.waimai.logisticslib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil2 {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return null;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info != null) {
            return info.isConnected();
        }
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo ni = getActiveNetworkInfo(context);
        // All three must hold: an active network, a connected state and Wi-Fi type. A connected
        // mobile network returns false.
        return (ni != null) && ni.isConnected() && ni.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
