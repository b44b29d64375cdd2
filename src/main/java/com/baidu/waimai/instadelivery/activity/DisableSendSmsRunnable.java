/*
 * Runnable that disables the binding screen's send-SMS button when run; since it touches a view,
 * it must run on the UI thread.
 */
package com.baidu.waimai.instadelivery.activity;

final class DisableSendSmsRunnable implements Runnable {

    final BindingPhoneActivity activity;

    DisableSendSmsRunnable(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mBtnSendSms.setEnabled(false);
    }
}
