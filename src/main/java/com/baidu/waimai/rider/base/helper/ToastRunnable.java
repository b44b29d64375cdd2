/*
 * Runs on ToastHelper's handler thread: it cancels the helper's current toast, then creates and
 * shows a new toast with the stored message and duration, and writes it back into the helper's
 * package-visible toast field.
 */
package com.baidu.waimai.rider.base.helper;

import android.widget.Toast;

import com.baidu.waimai.rider.base.BaiduRiderApplication;

final class ToastRunnable implements Runnable {
    final ToastHelper helper;
    final String message;
    final int duration;

    ToastRunnable(ToastHelper toastHelper, String s, int i) {
        helper = toastHelper;
        message = s;
        duration = i;
    }

    @Override
    public void run() {
        helper.toast.cancel();
        helper.toast = Toast.makeText(BaiduRiderApplication.getInstance(), message, duration);
        helper.toast.show();
    }
}
