/*
 * Holds one page's view and tab title, plus a count that starts at -1; TitlePagerAdapter appends
 * the count to the title only when it differs from -1.
 */
package com.baidu.lbs.uilib.widget.pager;

import android.view.View;

public final class PagerItem {
    private View view;

    private String title;

    private int count = -1;

    private int offsetX = 0;

    private int offsetY = 0;

    public PagerItem(final View view, final String title) {
        this.view = view;
        this.title = title;
    }

    public final View getView() {
        return view;
    }

    public final String getTitle() {
        return title;
    }

    public final int getCount() {
        return count;
    }

}
