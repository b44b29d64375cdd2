/*
 * Holds the module's single toast and posts each show request to a Handler, so the toast is shown
 * on the thread that created the manager.
 */
package com.baidu.waimai.cashier.util;

import android.os.Handler;
import android.widget.Toast;

import com.baidu.waimai.cashier.manager.RiderCashierManager;

public final class ToastManager {

    Toast toast = Toast.makeText(RiderCashierManager.getApplication(), "", Toast.LENGTH_SHORT);
    /**
     * The no-argument Handler binds to the Looper of the thread that first touches
     * SingletonHolder, so that thread must have a Looper.
     */
    private Handler handler = new Handler();

    public final void showToast(String message) {
        ToastRunnable runnable = new ToastRunnable(this, message);
        // A delay of 0 still defers the work to the handler's thread instead of running it inline.
        handler.postDelayed(runnable, 0);
    }

    static final class SingletonHolder {
        /**
         * Created once, on first access of the holder class, through JVM class initialisation.
         */
        static final ToastManager instance = new ToastManager();
    }
}
