/*
 * A ViewPager whose touch handling depends on scrollEnabled: while it is false, the pager neither
 * intercepts nor consumes touches, so a swipe cannot change pages.
 */
package com.baidu.lbs.uilib.widget.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollViewPager extends ViewPager {

    private boolean scrollEnabled = true;

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return scrollEnabled ? super.onTouchEvent(ev) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled ? super.onInterceptTouchEvent(ev) : false;
    }
}
