/*
 * Runnable given by ActivityDialogHelper.hideProgressDialog to AppUtils.runOnUiThread; it
 * dismisses the helper's progress dialog only if it exists and is showing.
 */
package com.baidu.waimai.rider.base;

final class DismissProgressTask implements Runnable {
    final ActivityDialogHelper owner;

    DismissProgressTask(ActivityDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.progressDialog != null && this.owner.progressDialog.isShowing()) {
            this.owner.progressDialog.dismiss();
        }
    }
}
