/*
 * Shows the helper's network dialog when it is set and not already visible, and makes it
 * non-cancelable first.
 */
package com.baidu.waimai.instadelivery.activity;

final class DialogShowRunnable implements Runnable {
    final ActivityRequestHelper holder;

    DialogShowRunnable(ActivityRequestHelper holder){
        this.holder = holder;
    }

    @Override
    public final void run() {
        // A null dialog means nothing happens, and the isShowing check stops a second show call on
        // a dialog already on screen.
        if (holder.networkDialog != null && !holder.networkDialog.isShowing()) {
            holder.networkDialog.setCancelable(false);
            holder.networkDialog.show();
        }
    }
}
