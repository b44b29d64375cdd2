/*
 * Month calendar header and pager listener: when a page is selected it records the position in the
 * adapter, fetches that month's data, and updates the title, the neighbouring month labels and the
 * two arrows.
 */
package com.baidu.waimai.logisticslib.view.calendar;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * <p>
 * 自定义日历,实现ViewPager.OnPageChangeListener监听月份切换
 * </p>
 */
public class RiderCalendarView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private int todayMonth;
    private int todayDay;

    private RiderCalendarAdapter calendarAdapter;
    private TextView prevMonthText;
    private TextView nextMonthText;
    private TextView titleText;

    private LinearLayout prevArrow;
    private LinearLayout nextArrow;
    private int currentPosition;


    @Override
    public void onPageSelected(int position) {
        calendarAdapter.setCurrentPosition(position);
        currentPosition = position;
        // Builds and caches the month if it was not built yet.
        MonthData month = calendarAdapter.getMonthData(position);
        prevMonthText.setText(month.prevMonth + "月");
        nextMonthText.setText(month.nextMonth + "月");
        titleText.setText(month.year + "年 " + month.month + "月");

        // Year and month are both compared when hiding the next arrow.
        int todayYear = Calendar.getInstance().get(Calendar.YEAR);
        // e.g. with todayMonth 5, a page for month 5 or later in the current year, or any month in
        // a later year, hides the arrow.
        if (month.year > todayYear || (month.year == todayYear && month.month >= todayMonth)) {
            nextArrow.setVisibility(View.INVISIBLE);
        } else {
            nextArrow.setVisibility(View.VISIBLE);
        }

        // Hidden whenever todayDay is 30 or 31, or when the page's month number is below
        // todayMonth.
        if ((todayDay == 30 || todayDay == 31) || month.month < todayMonth) {
            prevArrow.setVisibility(View.INVISIBLE);
        } else {
            prevArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    protected RiderCalendarView() {
        super(null);
    }
}
