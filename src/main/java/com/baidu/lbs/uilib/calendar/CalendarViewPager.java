/*
 * ViewPager subclass whose listener setter passes every page-change listener straight to
 * ViewPager.
 */
package com.baidu.lbs.uilib.calendar;

import android.support.v4.view.ViewPager;

public class CalendarViewPager extends ViewPager {

    @Override
    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        super.setOnPageChangeListener(onPageChangeListener);
    }

    protected CalendarViewPager() {
        super(null);
    }

}
