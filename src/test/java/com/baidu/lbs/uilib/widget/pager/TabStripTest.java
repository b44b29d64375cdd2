/*
 * Builds a ComViewPager with three titled pages inside a real Robolectric activity and clicks the
 * third tab in its strip. It then checks that the current page, the page listener and the text
 * colours of two tabs all follow the click.
 */
package com.baidu.lbs.uilib.widget.pager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.rider.base.widge.ComViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabStripTest {

    @Test
    public void clickingTabSwitchesPageAndMarksTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComViewPager pager = new ComViewPager(activity);
        activity.setContentView(pager);
        List<PagerItem> pages = new ArrayList<PagerItem>();
        for (String title : new String[] {"A", "B", "C"}) {
            pages.add(new PagerItem(new View(activity), title));
        }
        // The assertion below relies on setPages making one tab view per PagerItem in
        // tabsContainer, in list order, so child 2 is titled C.
        pager.setPages(pages);
        final int[] selected = {-1};
        // The listener is set after setPages, so only the click's selection is recorded; -1 means
        // no selection yet.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected[0] = position;
            }
        });

        PagerSlidingTabStrip strip = pager.getTabStrip();
        // tabsContainer is read directly, and the cast needs each tab to be a TextView.
        TextView tabC = (TextView) strip.tabsContainer.getChildAt(2);
        assertEquals("C", tabC.getText().toString());
        tabC.performClick();

        assertEquals(2, pager.getCurrentPage());
        assertEquals(2, selected[0]);
        // Colours are ARGB: 0xFFFF6600 on the clicked tab and 0xFFF2F2F2 on tab 0, which is no
        // longer selected.
        assertEquals(0xFFFF6600, tabC.getCurrentTextColor());
        assertEquals(0xFFF2F2F2, ((TextView) strip.tabsContainer.getChildAt(0)).getCurrentTextColor());
    }
}
