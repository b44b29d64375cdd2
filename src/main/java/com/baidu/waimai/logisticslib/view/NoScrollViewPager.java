/*
 * ViewPager that ignores swipes: it neither handles nor intercepts touch events, so touch never
 * changes the page.
 */
package com.baidu.waimai.logisticslib.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;//不进行滑动处理
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here lets touches still reach the current page's child views.
        return false;
    }

    protected NoScrollViewPager() {
        super(null);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
