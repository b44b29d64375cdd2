/*
 * ListView whose height can be capped by maxHeight. When it is nested three levels inside a
 * ScrollView, it stops that ScrollView from taking its touches.
 */
package com.baidu.waimai.rider.base.widge;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

public class MaxHeightListView extends ListView {

    private int maxHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSpec;
        // With maxHeight 300, for example, the list measures at most 300px whatever its parent
        // offered; 0 or less keeps the parent's spec.
        if (maxHeight > 0) {
            // Make sure we are AT_MOST the height specified.
            measureSpec = MeasureSpec.makeMeasureSpec(maxHeight,
                    MeasureSpec.AT_MOST);
        } else {
            // Any other height should be respected.
            measureSpec = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, measureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Looks exactly three parents up; a ScrollView at any other depth is not affected.
        ViewGroup parent = (ViewGroup) getParent().getParent().getParent();
        if (parent instanceof ScrollView) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }

    protected MaxHeightListView() {
        super(null);
    }

}
