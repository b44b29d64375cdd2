/*
 * Lets the calendar's left and right arrow wrappers move its view pager one page back or forward
 * from its current position.
 */
package com.baidu.waimai.instadelivery.widge.calendar;

import android.view.View;

final class CalendarArrowClickListener
        implements View.OnClickListener {
    final RiderCalendarView calendarView;

    CalendarArrowClickListener(RiderCalendarView riderCalendarView) {
        calendarView = riderCalendarView;
    }

    @Override
    public final void onClick(View v) {
        // Views are matched by identity, so one instance serves both wrappers, and a click on any
        // other view does nothing.
        if (v == calendarView.leftWrapper) {
            calendarView.viewPager.setCurrentItem(calendarView.currentPosition - 1);
        } else if (v == calendarView.rightWrapper) {
            calendarView.viewPager.setCurrentItem(calendarView.currentPosition + 1);
        }
    }
}
