/*
 * BaseViewPager whose tab strip gets the same styling from either constructor: orange indicator
 * and selected text, divider-coloured underline and background, a fixed text size and padding, and
 * tabs that are not stretched to fill the width.
 */
package com.baidu.waimai.rider.base.widge;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.waimai.rider.base.R;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.pager.BaseViewPager;

public class ComViewPager extends BaseViewPager {

	public ComViewPager(Context context) {
		super(context);

		initIndicator();
	}

	public ComViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		initIndicator();
	}

    private void initIndicator() {
        getTabStrip().setIndicatorColor(AppUtils.getColor2(R.color.common_text_orange));
        getTabStrip().enableIndicator();
        getTabStrip().setUnderlineColor(AppUtils.getColor2(R.color.common_divider));
        getTabStrip().enableUnderline();
        getTabStrip().enableDivider();
        getTabStrip().setTextColor(AppUtils.getColor2(R.color.common_bg));
        getTabStrip().setSelectedTextColor(AppUtils.getColor2(R.color.common_text_orange));
        getTabStrip().setTextSize(AppUtils.getDefaultTextSizePx());
        // The 8dp padding and 15dp scroll offset are converted to pixels for the current screen.
        getTabStrip().setTabPadding(AppUtils.dpToPx(8f));
        getTabStrip().setScrollOffset(AppUtils.dpToPx(15f));
        getTabStrip().setBackgroundResource(R.color.common_divider);
        getTabStrip().setShouldExpand(false);
        // Runs after every setter above, so any new style setting belongs before it.
        getTabStrip().applyStyle();
    }
}
