/*
 * Tab adapter that returns each page's bare title, without the count suffix TitlePagerAdapter
 * adds, and that, by being a TabIconProvider, makes PagerSlidingTabStrip hide its indicator and
 * draw its underline at the top.
 */
package com.baidu.lbs.uilib.widget.pager;

public class IconPagerAdapter extends TitlePagerAdapter implements PagerSlidingTabStrip.TabIconProvider {

    @Override
    public CharSequence getPageTitle(final int position) {
        if (position < items.size()) {
            PagerItem pagerItem = items.get(position);
            if (null != pagerItem) {
                return pagerItem.getTitle();
            }
        }
        return "";
    }
}
