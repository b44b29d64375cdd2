/*
 * Registers the held receiver with the application context when run.
 * AppUtils.registerReceiverSafely wraps it in runSafely, so a registration failure is printed and
 * dropped.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.baidu.waimai.rider.base.BaiduRiderApplication;

final class ReceiverRegistrar implements Runnable {

    final BroadcastReceiver receiver;
    final IntentFilter filter;

    ReceiverRegistrar(BroadcastReceiver receiver, IntentFilter filter) {
        this.receiver = receiver;
        this.filter = filter;
    }

    @Override
    public final void run() {
        BaiduRiderApplication.getInstance().registerReceiver(receiver, filter);
    }
}
