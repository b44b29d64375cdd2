/*
 * Flips the activity's headerShown flag, then expands or collapses the header to match the new
 * value.
 */
package com.baidu.waimai.balance.ui.activity;

final class BalanceToggleRunnable implements Runnable {
    final BalanceHomeActivity activity;

    /**
     * @param balanceHomeActivity activity
     */
    BalanceToggleRunnable(final BalanceHomeActivity balanceHomeActivity) {
        this.activity = balanceHomeActivity;
    }

    @Override
    public void run() {
        // toggled ends up as the negation of headerShown: false becomes true and true becomes
        // false.
        boolean toggled = false;
        BalanceHomeActivity balanceHomeActivity = this.activity;
        if (!this.activity.headerShown) {
            toggled = true;
        }
        balanceHomeActivity.headerShown = toggled;
        // The field is read again after the write, so it reflects the new state.
        if (this.activity.headerShown) {
            BalanceHomeActivity.expandHeader(this.activity);
        } else {
            BalanceHomeActivity.collapseHeader(this.activity);
        }
    }
}
