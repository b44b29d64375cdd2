/*
 * Pager that the calendar layout holds under R.id.pager; it adds constructors and a listener
 * override that only calls through, and keeps the behaviour of NoScrollViewPager.
 */
package com.baidu.waimai.instadelivery.widge.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.baidu.waimai.logisticslib.view.NoScrollViewPager;

public class RiderCalendarViewPager extends NoScrollViewPager {

    public RiderCalendarViewPager(Context context) {
        super(context);
    }

    public RiderCalendarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener);
    }
}
