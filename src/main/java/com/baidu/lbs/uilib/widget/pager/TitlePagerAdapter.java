/*
 * A PagerAdapter backed by a list of PagerItem, where each page is the item's own view, added to
 * the pager's container and removed from it. Page titles come from the items, with a count suffix
 * when one is set.
 */
package com.baidu.lbs.uilib.widget.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TitlePagerAdapter extends PagerAdapter {

    protected List<PagerItem> items = new ArrayList<PagerItem>();

    /**
     * Keeps the given list reference instead of copying it, then tells the attached pager that the
     * pages changed.
     */
    public void setPages(final List<PagerItem> pages) {
        items = pages;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        String title = "";
        if (position < items.size()) {
            PagerItem pagerItem = items.get(position);
            if (null != pagerItem) {
                title = pagerItem.getTitle();
                // A count of -1 means no count; for example, title "Orders" with count 3 gives
                // "Orders(3)".
                if (pagerItem.getCount() != -1) {
                    title += "(" + pagerItem.getCount() + ")";
                }
            }
        }
        return title;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = null;
        // A page with no view returns null, so isViewFromObject matches no view for that page.
        if (items.size() > 0 && items.get(position).getView() != null) {
            container.addView(items.get(position).getView());
            view = items.get(position).getView();
        }
        return view;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // The key for each page is the page's view itself.
        return view == object;
    }

    @Override
    public int getCount() {
        return items.size() > 0 ? items.size() : 0;
    }
}
