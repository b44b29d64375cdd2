/*
 * Runnable that closes the helper's loading dialog only when it exists and is showing, printing
 * any exception from dismiss rather than letting it propagate.
 */
package com.baidu.waimai.logisticslib.view.loadingview;

final class DismissDialogTask implements Runnable {
    final LoadingDialogHelper helper;

    DismissDialogTask(LoadingDialogHelper loadingDialogHelper) {
        helper = loadingDialogHelper;
    }

    @Override
    public final void run() {
        try {
            if (helper.dialog != null && helper.dialog.isShowing()) {
                helper.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
