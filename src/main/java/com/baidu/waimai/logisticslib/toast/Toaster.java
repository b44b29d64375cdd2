/*
 * Common interface for system toasts and dialog-based toasts.
 */
package com.baidu.waimai.logisticslib.toast;

public interface Toaster {

    public abstract Toaster setDuration(long length);

    public abstract void show();

    public abstract void cancel();
}
