/*
 * Reports whether the active network is connected; a null context, a missing ConnectivityManager
 * or no active network all give false.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils2 {
    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo ni = null;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // getActiveNetworkInfo returns null when no network is active.
                ni = cm.getActiveNetworkInfo();
            }
        }
        return ni == null ? false : ni.isConnected();
    }
}
