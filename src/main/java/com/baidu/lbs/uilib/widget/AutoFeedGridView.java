/*
 * GridView measured with a very large AT_MOST height, so it takes the full height of all its rows
 * instead of scrolling. The value is shifted right by 2 to fit the size bits of a MeasureSpec.
 */
package com.baidu.lbs.uilib.widget;

import android.widget.GridView;

/**
 * 高度自适应
 *
 */
public class AutoFeedGridView extends GridView {

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }

        protected AutoFeedGridView() {
                super(null);
        }

}
