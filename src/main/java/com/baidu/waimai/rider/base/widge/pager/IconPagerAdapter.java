package com.baidu.waimai.rider.base.widge.pager;

import com.baidu.lbs.uilib.widget.pager.PagerItem;

public class IconPagerAdapter extends TitlePagerAdapter
        implements com.baidu.lbs.uilib.widget.pager.PagerSlidingTabStrip.IconTabProvider {

    @Override
    public final int getPageIconResId(int index) {
        // An index past the end, or a null item, gives 0.
        if (index < pages.size()) {
            PagerItem item = pages.get(index);
            if (null != item) {
                return item.getCount();
            }
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions and null items get an empty title.
        if (position < pages.size()) {
            PagerItem item = pages.get(position);
            if (null != item) {
                return item.getTitle();
            }
        }
        return "";
    }
}
