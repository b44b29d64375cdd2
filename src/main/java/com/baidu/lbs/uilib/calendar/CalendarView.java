/*
 * Calendar header that follows the pager. Each time a page is selected, it records the page in the
 * adapter and sets the previous, next and title labels from that page's month. Scroll callbacks do
 * nothing.
 */
package com.baidu.lbs.uilib.calendar;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout implements
        ViewPager.OnPageChangeListener {

    private TextView prevLabel;
    private TextView nextLabel;
    private TextView titleLabel;
    private CalendarAdapter adapter;
    private int currentPage;

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        adapter.setSelectedPage(position);
        currentPage = position;
        // The month is built here if the pager has not instantiated it yet. Example: if the
        // current month is December, page 501 gives a title of next year's January, with labels
        // 12月 and 2月.
        CalendarMonth calendarMonth = adapter.getCachedMonth(position);

        prevLabel.setText(calendarMonth.prevMonth + "月");
        nextLabel.setText(calendarMonth.nextMonth + "月");
        titleLabel.setText(calendarMonth.year + "年 " + calendarMonth.month + "月");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    protected CalendarView() {
        super(null);
    }

}
