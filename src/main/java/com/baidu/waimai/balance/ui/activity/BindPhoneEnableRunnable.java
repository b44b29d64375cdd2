/*
 * Runnable that sets the activity's send-code button enabled again when run; it does nothing else.
 */
package com.baidu.waimai.balance.ui.activity;

final class BindPhoneEnableRunnable implements Runnable {
    private final BindPhoneActivity activity;

    BindPhoneEnableRunnable(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.sendCodeButton.setEnabled(true);
    }
}
