/*
 * Checks the pinyin-sorted city list opened for city id 131 against a signed-in stub server. It
 * covers the first group letter, the row count, a side-bar touch that moves the list selection,
 * filtering by pinyin prefix, and the city id that tapping a row returns.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.sortlistview.SideBar;
import com.baidu.waimai.instadelivery.sortlistview.SortModel;
import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** The pinyin list: sorted by initial, filtered by pinyin prefix, a side letter jumps, a tap returns the city. */
    @Test
    public void filterJumpAndPick() throws Exception {
        // EXTRA_CITY_ID passes the current city, "131".
        final CityListActivity page = Robolectric.buildActivity(CityListActivity.class,
                new Intent().putExtra(CityListActivity.EXTRA_CITY_ID, "131")).setup().get();
        // cities stays null until the list has loaded, so the test polls for it.
        StubSetting.waitFor(() -> page.cities != null);
        ListView list = page.findViewById(R.id.country_lvcountry);
        assertEquals("B", page.cities.get(0).getSortLetter());
        // Six rows are expected before any filter is applied.
        assertEquals(6, list.getAdapter().getCount());

        SideBar bar = page.findViewById(R.id.sidrbar);
        // Fixed 30x270 bounds make the letter under a touch depend only on its y.
        bar.layout(0, 0, 30, 270);
        // A down event at x=10 and y=10*18+5=185, inside the 270-high bar, which the test expects
        // to select the first row of the S group.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10 * 18 + 5, 0));
        assertEquals("S", ((SortModel) list.getAdapter().getItem(list.getSelectedItemPosition())).getSortLetter());

        ((QuickDelEditView) page.findViewById(R.id.filter_edit)).setText("sh");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("上海", ((SortModel) list.getAdapter().getItem(0)).getName());

        // The row is built straight from the adapter and its title view is clicked. The result
        // should be RESULT_OK with city_id "289".
        list.getAdapter().getView(0, null, list).findViewById(R.id.title).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        assertEquals("289", Shadows.shadowOf(page).getResultIntent().getStringExtra("city_id"));
    }
}
