/*
 * Process-wide singleton, created lazily by the holder class, that posts each show request to the
 * main looper and keeps the last system toast so the next one can cancel it.
 */
package com.baidu.waimai.logisticslib.toast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ToastManager {
    private static final class Holder {
        private static final ToastManager sInstance = new ToastManager();
    }

    Toaster currentToast;
    private Handler handler = new Handler(Looper.getMainLooper());

    public static ToastManager getInstance() {
        return Holder.sInstance;
    }

    public final void show(Activity activity, String message) {
        this.handler.postDelayed(new ShowToastTask(this, activity, message), 0);
    }
}
