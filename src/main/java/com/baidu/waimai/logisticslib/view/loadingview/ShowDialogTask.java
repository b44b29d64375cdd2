/*
 * Runnable that shows the helper's loading dialog only when it exists and is not already showing,
 * printing any exception instead of propagating it.
 */
package com.baidu.waimai.logisticslib.view.loadingview;

final class ShowDialogTask implements Runnable {
    final LoadingDialogHelper helper;

    ShowDialogTask(LoadingDialogHelper loadingDialogHelper) {
        helper = loadingDialogHelper;
    }

    @Override
    public final void run() {
        try {
            if (helper.dialog != null && !helper.dialog.isShowing()) {
                // Touch outside no longer cancels the dialog, overriding the true set in
                // LoadingDialog2.create.
                helper.dialog.setCanceledOnTouchOutside(false);
                helper.dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
