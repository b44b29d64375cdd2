package com.baidu.waimai.instadelivery.widge.calendar;

import android.view.View;

/**
 * Forwards every click to RiderCalendarView.access$3400, whichever view was clicked.
 */
final class CalendarClickListener
        implements View.OnClickListener {
    final RiderCalendarView calendarView;

    CalendarClickListener(RiderCalendarView riderCalendarView) {
        calendarView = riderCalendarView;
    }

    @Override
    public final void onClick(View v) {
        RiderCalendarView.access$3400(calendarView);
    }
}
