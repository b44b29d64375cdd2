/*
 * Runnable that makes the helper's progress dialog non-cancelable and shows it, only if the dialog
 * exists and is hidden.
 */
package com.baidu.waimai.rider.base;

final class ShowProgressTask implements Runnable {
    final ActivityDialogHelper owner;

    ShowProgressTask(ActivityDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.progressDialog != null && !this.owner.progressDialog.isShowing()) {
            // Set before show, so the dialog cannot be cancelled once it is visible.
            this.owner.progressDialog.setCancelable(false);
            this.owner.progressDialog.show();
        }
    }
}
