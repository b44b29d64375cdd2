/*
 * Sets the month list for the year chosen on the wheel: the current year gets its own month list,
 * and any other year gets the full one.
 */
package com.baidu.waimai.balance.ui.activity;

import kankan.wheel.widget.WheelView;

/**
 * wheel滚动任务，按所选年份更新月份列表
 */
final class WheelScrollRunnable implements Runnable {
    final WheelScrollListener parent;
    final WheelView view;

    /**
     * @param wheelScrollListener 滚动listener
     * @param wheelView wheelView
     */
    WheelScrollRunnable(final WheelScrollListener wheelScrollListener, final WheelView wheelView) {
        this.parent = wheelScrollListener;
        this.view = wheelView;
    }

    @Override
    public void run() {
        // The last year index gets monthsOfCurrentYear. With yearCount 3, item 2 gets
        // monthsOfCurrentYear, and items 0 and 1 get monthItems.
        if (this.view.getCurrentItem() == BalanceHomeActivity.yearCount - 1) {
            this.parent.activity.datePickerDialog.setSecondItems(this.parent.activity.monthsOfCurrentYear);
        } else {
            this.parent.activity.datePickerDialog.setSecondItems(this.parent.activity.monthItems);
        }
    }
}
