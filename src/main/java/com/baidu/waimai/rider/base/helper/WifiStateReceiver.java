/*
 * Broadcast receiver bound to a NetworkMonitor. On any broadcast it ignores the intent and asks
 * the monitor's connectivity service for Wi-Fi network info. If Wi-Fi is connected, it disconnects
 * Wi-Fi through the monitor's WifiManager and unregisters the monitor's own receiver, so it stays
 * active only until it first finds Wi-Fi connected.
 */
package com.baidu.waimai.rider.base.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.waimai.rider.base.ui.AppUtils;

final class WifiStateReceiver extends BroadcastReceiver {

    final NetworkMonitor monitor;

    WifiStateReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final NetworkInfo info = monitor.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null && info.isConnected()) {
            monitor.wifiManager.disconnect();
            AppUtils.unregisterReceiverSafely(monitor.wifiReceiver);
        }
    }
}
