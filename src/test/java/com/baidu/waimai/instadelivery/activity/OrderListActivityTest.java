/*
 * Checks the order list screen, opened through HomeMapTest.open, against a stub with a signed-in
 * merchant and a stored city. The first test seeds 21 plain orders and one order advanced three
 * times. It then reads each tab's list after switching pages, loads a second page of the all list,
 * and follows the drawer and header entries by their recorded intents. The second test runs the
 * city chooser twice from the list header, choosing by row text, and feeds each result back to the
 * list by hand.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.store.UserInfoStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedIn();
    }

    @After
    public void tearDown() {
        HomeMapTest.closeAll(); // no list stays subscribed to the next test's events
        stub.stop();
    }

    /** Home's order list button: the tabs hold the orders by status, paging past 20, the toggle opens the drawer and its entries, the city opens ChooseCity. */
    @Test
    public void tabsListOrdersByStatus() throws Exception {
        // 21 plain orders plus the completed one make 22, more than one page of 20, so the all tab
        // needs a second load.
        for (int i = 0; i < 21; i++) {
            OrdersStub.createOrder(stub, "收货人" + i);
        }
        String done = OrdersStub.createOrder(stub, "已送达");
        for (int i = 0; i < 3; i++) {
            StubSetting.stubGet(stub, "/stub/advance?order_id=" + done);
        }
        final OrderListActivity list = HomeMapTest.open(OrderListActivity.class,
                new Intent().putExtra("orderType", "9"));
        assertEquals(3, list.mVpOrderlist.getCurrentPage());
        StubSetting.waitFor(() -> list.finishList.getDataCount() == 1);
        assertEquals(1, list.finishList.getDataCount());

        list.mVpOrderlist.setCurrentPage(0);
        // The first page holds 20 of the 22 orders; loadPage fetches the remaining 2.
        StubSetting.waitFor(() -> list.allList.getDataCount() == 20);
        assertEquals(20, list.allList.getDataCount());
        list.allList.loadPage();
        StubSetting.waitFor(() -> list.allList.getDataCount() == 22);
        assertEquals(22, list.allList.getDataCount());

        list.mVpOrderlist.setCurrentPage(1);
        // Only the first page of 20 is checked on the waiting tab.
        StubSetting.waitFor(() -> list.waitList.getDataCount() == 20);
        assertEquals(20, list.waitList.getDataCount());

        OrdersStub.tap(list.mIvSlipToggle);
        // Gives the drawer's open animation one second of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.mAtMeDl.computeScroll(); // the next animation frame, which a test's window never draws
        assertTrue(list.mAtMeDl.isDrawerVisible(Gravity.LEFT));
        // Drawer rows are picked by child index: 0 must open OrderHistoryActivity and 2 must open
        // SetDefaultShopActivity.
        OrdersStub.tap(list.mAtMeBodyLin.getChildAt(0));
        assertEquals(OrderHistoryActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        OrdersStub.tap(list.mAtMeBodyLin.getChildAt(2));
        assertEquals(SetDefaultShopActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        OrdersStub.tap(list.findViewById(R.id.tv_city));
        assertEquals(ChooseCityActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** The city chosen from the order list's header shows there and becomes the stored city. */
    @Test
    public void cityChosenFromTheListIsKept() throws Exception {
        OrderListActivity list = HomeMapTest.open(OrderListActivity.class, null);
        // Two rounds, so the second choice must replace the first both in the header and in the
        // store.
        for (String name : new String[]{"上海", "北京"}) {
            OrdersStub.tap(list.mTvCity);
            // The header tap records a start for result, and the chooser is built from that
            // intent.
            ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
            ChooseCityActivity chooser = HomeMapTest.open(ChooseCityActivity.class, open.intent);
            final RecyclerView cities = (RecyclerView) chooser.cityView.findViewById(R.id.recylerview_address);
            // Waits until there are rows beyond the first three, since the search below starts at
            // child 3.
            StubSetting.waitFor(() -> cities.getChildCount() > 3);
            // all rows on screen: a tall layout pass
            cities.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            cities.layout(0, 0, 1080, 4000);
            // Skips the first three children and taps the first row whose address text equals the
            // city name; if no row matches, nothing is tapped.
            for (int i = 3; i < cities.getChildCount(); i++) {
                if (name.equals(((TextView) cities.getChildAt(i).findViewById(R.id.tvAddr)).getText().toString())) {
                    OrdersStub.tap(cities.getChildAt(i));
                    break;
                }
            }
            // The chooser is not linked to the list, so its result code and result intent are
            // passed back by hand.
            shadowOf(list).receiveResult(open.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
            assertEquals(name, list.mTvCity.getText().toString());
            assertEquals(name, UserInfoStore.getInstance().getCityName());
        }
    }
}
