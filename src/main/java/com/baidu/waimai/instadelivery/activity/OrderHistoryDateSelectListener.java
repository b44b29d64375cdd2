/*
 * Handles a day picked in the history calendar. It joins the year, month and day with dashes, and
 * if the result differs from the current selection, it stores it, closes the calendar, clears the
 * date label's selected state and queries that date.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.instadelivery.widge.calendar.RiderCalendarAdapter;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class OrderHistoryDateSelectListener implements RiderCalendarAdapter.OnDateSelectedListener {
    final OrderHistoryActivity activity;

    OrderHistoryDateSelectListener(OrderHistoryActivity orderHistoryActivity) {
        this.activity = orderHistoryActivity;
    }

    @Override
    public final void onDateSelected(int year, int month, int day) {
        String date = year + "-" + AppUtils.formatTwoDigits(month) + "-" + AppUtils.formatTwoDigits(day);
        // Picking the date that is already selected returns here and leaves the calendar open; an
        // empty selectedDate never matches.
        if (!AppUtils.isEmptyText(this.activity.selectedDate) && this.activity.selectedDate.equals(date)) {
            return;
        }
        this.activity.selectedDate = date;
        this.activity.calendarWindow.dismiss();
        this.activity.mTvOrderhistoryDate.setSelected(false);
        this.activity.setQueryDate(date);
    }
}
