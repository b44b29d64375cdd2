/*
 * Looks up the Wi-Fi and connectivity system services from the given context and reports whether
 * Wi-Fi is switched on. It also creates a WifiStateReceiver bound to itself, which reads the
 * package-visible service fields and this receiver field.
 */
package com.baidu.waimai.rider.base.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public final class NetworkMonitor {

    private Context context;

    WifiManager wifiManager;

    ConnectivityManager connectivityManager;

    BroadcastReceiver wifiReceiver = new WifiStateReceiver(this);

    /**
     * Creates a NetworkMonitor with the given context.
     * 
     * @param context the context to use
     */
    public NetworkMonitor(Context context) {
        this.context = context;
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public final boolean isWifiEnabled() {
        // getSystemService can return null, so a missing Wi-Fi service reads as disabled.
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

}
