/*
 * Replaces the manager's current toast with a new short toast carrying the message, so each new
 * message cancels the one on screen.
 */
package com.baidu.waimai.cashier.util;

import android.widget.Toast;

import com.baidu.waimai.cashier.manager.RiderCashierManager;

final class ToastRunnable implements Runnable {

    final ToastManager manager;
    final String message;
    final int duration;

    ToastRunnable(ToastManager manager, String message) {
        this.manager = manager;
        this.message = message;
        this.duration = Toast.LENGTH_SHORT;
    }

    @Override
    public final void run() {
        // Cancelling first removes the previous message at once instead of leaving it to time out.
        manager.toast.cancel();
        manager.toast = Toast.makeText(RiderCashierManager.getApplication(), message, duration);
        manager.toast.show();
    }
}
