/*
 * Confirm-button handler for the amount dialog that asks the home activity to fetch the balance
 * again.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.DialogInterface;

/**
 * 点击重新拉取余额信息
 */
final class ShowAmountDialogClickListener implements DialogInterface.OnClickListener {

    final ShowAmountDialogRunnable parent;

    /**
     * @param showAmountDialogRunnable 弹出dialog的runnable
     */
    ShowAmountDialogClickListener(final ShowAmountDialogRunnable showAmountDialogRunnable) {
        this.parent = showAmountDialogRunnable;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The activity is reached through the runnable that created this listener.
        this.parent.activity.loadBalanceInfo();
    }
}
