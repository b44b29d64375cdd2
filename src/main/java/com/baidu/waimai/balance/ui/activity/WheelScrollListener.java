/*
 * Wheel listener for the date picker. When the first wheel stops, it resets the second wheel and
 * schedules a swap of the month list.
 */
package com.baidu.waimai.balance.ui.activity;

import kankan.wheel.widget.WheelView;

/**
 * wheel滚动停止listener
 */
final class WheelScrollListener implements kankan.wheel.widget.OnWheelScrollListener {
    final BalanceHomeActivity activity;

    /**
     * @param balanceHomeActivity activity
     */
    WheelScrollListener(final BalanceHomeActivity balanceHomeActivity) {
        this.activity = balanceHomeActivity;
    }

    @Override
    public void onScrollingStarted() {
    }

    @Override
    public void onScrollingFinished(final WheelView wheelView) {
        // The second wheel goes back to index 0 before its items are replaced, so the selection
        // stays within the new list.
        this.activity.datePickerDialog.getSecondWheel().setCurrentItem(0);
        // The month swap runs in a runnable posted 50 ms later on the activity's handler, not
        // inline.
        this.activity.getHandler().postDelayed(new WheelScrollRunnable(this, wheelView), 50L);
    }
}
