/*
 * Tabbed pager layout that stacks a PagerSlidingTabStrip above a ScrollViewPager inside a
 * RelativeLayout and feeds the pager from one TitlePagerAdapter. Both constructors build these
 * children immediately and pass the same attributes to the strip and the pager. setPages loads the
 * adapter and then rebinds the strip to the pager. The current page is read and set directly on
 * the pager.
 */
package com.baidu.waimai.rider.base.widge.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.lbs.uilib.widget.pager.PagerItem;
import com.baidu.lbs.uilib.widget.pager.PagerSlidingTabStrip;
import com.baidu.lbs.uilib.widget.pager.ScrollViewPager;
import com.baidu.lbs.uilib.widget.pager.TitlePagerAdapter;
import com.baidu.waimai.rider.base.R;

import java.util.List;

public class BaseViewPager extends RelativeLayout {

    protected Context context;

    protected PagerSlidingTabStrip tabStrip;
    protected ScrollViewPager viewPager;
    protected TitlePagerAdapter adapter;

    public BaseViewPager(Context context) {
        super(context);
        this.context = context;
        initViews(null);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(attrs);
    }

    public final void setPages(List<PagerItem> pages) {
        // Pages go into the adapter before the strip is rebound, so the binding happens with the
        // new list already in place.
        adapter.setPages(pages);
        tabStrip.setViewPager(viewPager);
    }

    public final void setCurrentPage(int pageIndex) {
        viewPager.setCurrentItem(pageIndex);
    }

    public final int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    public final void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        // Stored in the strip's field rather than set on the pager, and it replaces any listener
        // set earlier.
        tabStrip.pageChangeListener = pageChangeListener;
    }

    public final PagerSlidingTabStrip getTabStrip() {
        return tabStrip;
    }

    private void initViews(AttributeSet attrs) {
        tabStrip = new PagerSlidingTabStrip(context, attrs);
        // The strip needs an id for the BELOW rule that places the pager under it.
        tabStrip.setId(R.ids.tabStrip);
        tabStrip.setShouldExpand(true);
        adapter = new TitlePagerAdapter();
        viewPager = new ScrollViewPager(context, attrs);
        viewPager.setId(R.ids.viewPager);
        viewPager.setAdapter(adapter);

        LayoutParams tsLP =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tsLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(tabStrip, tsLP);

        LayoutParams svpLP =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Matching the parent's height under that rule gives the pager all the space below the
        // strip.
        svpLP.addRule(RelativeLayout.BELOW, tabStrip.getId());
        addView(viewPager, svpLP);
    }
}
