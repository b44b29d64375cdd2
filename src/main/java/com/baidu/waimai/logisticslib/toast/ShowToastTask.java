/*
 * Runs on the main thread and picks the toast kind. When ToastUtils allows a system toast, it
 * cancels the manager's current toast and replaces it with a new SystemToast; otherwise it shows a
 * CustomToast, which the manager does not track.
 */
package com.baidu.waimai.logisticslib.toast;

import android.app.Activity;

import com.baidu.waimai.logisticslib.util.ToastUtils;

final class ShowToastTask implements Runnable {
    final ToastManager manager;
    final Activity activity;
    final String message;
    final int duration;

    ShowToastTask(ToastManager manager, Activity activity, String message){
        this.manager = manager;
        // Always 0 and passed to both toast kinds.
        this.duration = 0;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run()
    {
        ToastUtils.getInstance();
        if (ToastUtils.canShowSystemToast(activity))
        {
            if (manager.currentToast != null)
                manager.currentToast.cancel();
            manager.currentToast = SystemToast.makeText(activity, message, duration);
            manager.currentToast.show();
            return;
        } else
        {
            CustomToast.makeText(activity, message, duration).show();
            return;
        }
    }
}
