/*
 * Runnable that calls handleShow, so posted shows run on the holder's handler.
 */
package com.baidu.waimai.logisticslib.toast;

final class ShowTask implements Runnable {
    ShowTask(CustomToast.ToastParams params) {
        this.params = params;
    }

    final CustomToast.ToastParams params;

    @Override
    public final void run() {
        params.handleShow();
    }
}
