/*
 * Singleton that shows messages through one shared Toast field. showShort and showLong post a
 * ToastRunnable to a Handler, and the runnable cancels the current toast before it creates and
 * shows a new one. cancelToast hides whatever toast the field holds.
 */
package com.baidu.waimai.rider.base.helper;

import android.os.Handler;
import android.widget.Toast;

import com.baidu.waimai.rider.base.BaiduRiderApplication;

public final class ToastHelper {
    Toast toast = Toast.makeText(BaiduRiderApplication.getInstance(), "", Toast.LENGTH_SHORT);

    /**
     * new Handler() binds to the looper of the thread that first calls getInstance, so that thread
     * needs a looper, and the toasts run on it.
     */
    private Handler handler = new Handler();

    /**
     * 获取单例
     * 
     * @return
     */
    public static ToastHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final void showLong(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    public final void showShort(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    private void showToast(String message, int duration) {
        ToastRunnable runnable = new ToastRunnable(this, message, duration);
        handler.postDelayed(runnable, 0);
    }

    /**
     * 取消吐司显示。
     */
    public final void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    private static final class InstanceHolder {
        private static final ToastHelper INSTANCE = new ToastHelper();
    }
}
