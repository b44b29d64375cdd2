/*
 * Runnable that closes ActivityRequestHelper's network dialog only when it exists and is showing,
 * so it does nothing if the dialog is null or already hidden.
 */
package com.baidu.waimai.instadelivery.activity;

final class DismissDialogRunnable implements Runnable {
    
    DismissDialogRunnable(ActivityRequestHelper parent) {
        this.parent = parent;
    }

    private final ActivityRequestHelper parent;

    @Override
    public final void run() {
        if (parent.networkDialog != null && parent.networkDialog.isShowing()) {
            parent.networkDialog.dismiss();
        }
    }

}
