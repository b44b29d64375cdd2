/*
 * Calendar pager that passes page-change listeners straight to NoScrollViewPager's own
 * registration, adding no behaviour.
 */
package com.baidu.waimai.logisticslib.view.calendar;

import android.support.v4.view.ViewPager;

import com.baidu.waimai.logisticslib.view.NoScrollViewPager;

public class RiderCalendarViewPager extends NoScrollViewPager {

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener);
    }
}
