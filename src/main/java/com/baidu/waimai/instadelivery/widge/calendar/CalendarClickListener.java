package com.baidu.waimai.instadelivery.widge.calendar;

import android.view.View;

/**
 * The clear label: any click selects today again, the date the view starts with.
 */
final class CalendarClickListener
        implements View.OnClickListener {
    final RiderCalendarView calendarView;

    CalendarClickListener(RiderCalendarView riderCalendarView) {
        calendarView = riderCalendarView;
    }

    @Override
    public final void onClick(View v) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        calendarView.setSelectedDate(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DATE));
    }
}
