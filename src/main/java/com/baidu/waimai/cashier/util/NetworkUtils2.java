/*
 * Reports whether the device currently has an active network that is connected.
 */
package com.baidu.waimai.cashier.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils2 {
    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;

        // A null context, a missing connectivity service or no active network each yields false
        // instead of an exception.
        if (context == null)
            return isAvailable;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null)
            return isAvailable;
        NetworkInfo info = manager.getActiveNetworkInfo();
        isAvailable = (info == null) ? false : info.isConnected();
        return isAvailable;
    }
}
