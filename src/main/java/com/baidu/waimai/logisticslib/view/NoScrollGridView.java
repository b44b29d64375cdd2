/*
 * GridView that grows to the height of all its rows rather than scrolling.
 */
package com.baidu.waimai.logisticslib.view;

import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size a MeasureSpec can carry; with AT_MOST the grid
        // measures every row.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    protected NoScrollGridView() {
        super(null);
    }
}
