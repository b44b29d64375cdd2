/*
 * ListView measured with the same large AT_MOST height bound as AutoFeedGridView, so it grows to
 * the height of all its items.
 */
package com.baidu.lbs.uilib.widget;

import android.widget.ListView;

public class AutoFeedListView extends ListView {
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

	protected AutoFeedListView() {
		super(null);
	}
}
