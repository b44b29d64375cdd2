/*
 * Pager adapter that also gives PagerSlidingTabStrip an icon per tab; both lookups check the index
 * against the item count and fall back to 0 or an empty title for out-of-range or null entries.
 */
package com.baidu.waimai.rider.base.widge.pager;

import com.baidu.lbs.uilib.widget.pager.PagerItem;
import com.baidu.lbs.uilib.widget.pager.TitlePagerAdapter;

public class IconPagerAdapter extends TitlePagerAdapter
        implements com.baidu.lbs.uilib.widget.pager.PagerSlidingTabStrip.TabIconProvider {

    @Override
    public final int getPageIconResId(int index) {
        if (index < items.size()) {
            PagerItem item = items.get(index);
            if (null != item) {
                // The icon resource id is taken from the item's getCount value.
                return item.getCount();
            }
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position < items.size()) {
            PagerItem item = items.get(position);
            if (null != item) {
                return item.getTitle();
            }
        }
        return "";
    }
}
