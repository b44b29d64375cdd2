/*
 * Shows a cancelable confirm dialog holding an event's message, and fetches the balance again when
 * the user confirms.
 */
package com.baidu.waimai.balance.ui.activity;

import com.baidu.waimai.rider.base.ui.Dialogs;
import com.baidu.waimai.rider.base.ui.EventMessage;

/**
 * 弹dialog，点击后重新拉取余额信息
 */
final class ShowAmountDialogRunnable implements Runnable {
    final BalanceHomeActivity activity;
    final EventMessage item;

    /**
     * @param balanceHomeActivity activity
     * @param event 消息体
     */
    ShowAmountDialogRunnable(final BalanceHomeActivity balanceHomeActivity, final EventMessage event) {
        this.activity = balanceHomeActivity;
        this.item = event;
    }

    @Override
    public void run() {
        // The message is shown via String.valueOf. The confirm listener is given this runnable so
        // it can reach the activity.
        Dialogs.showCancelableConfirmDialog(this.activity, String.valueOf(this.item.getMessage()), new ShowAmountDialogClickListener(this));
    }
}
