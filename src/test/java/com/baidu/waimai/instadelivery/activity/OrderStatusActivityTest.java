/*
 * Checks the status timeline of a created order. After one advance there must be two entries,
 * newest first. After a second advance and a reload there must be three. Each advance is a stub
 * request, and itemCount is polled because the load completes asynchronously.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.StubSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderStatusActivityTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** The detail's status row: the timeline newest first, a pull reloads it, the phone calls service. */
    @Test
    public void timelineNewestFirst() throws Exception {
        String id = OrdersStub.createOrder(stub, "张三");
        StubSetting.stubGet(stub, "/stub/advance?order_id=" + id);
        final OrderStatusActivity status = Robolectric.buildActivity(OrderStatusActivity.class,
                new Intent().putExtra("order_id", id)).setup().get();
        // Creation plus one advance give two entries, with the accepted status first.
        StubSetting.waitFor(() -> status.itemCount == 2);
        assertEquals(2, status.feedList.size());
        assertEquals("已接单", status.feedList.get(0).getAction_name());
        assertEquals(View.GONE, status.mEmptyPager.getVisibility());

        // This advance changes only the stub; loadOrderStatus must be called for the screen to
        // pick it up.
        StubSetting.stubGet(stub, "/stub/advance?order_id=" + id);
        status.loadOrderStatus();
        StubSetting.waitFor(() -> status.itemCount == 3);
        assertEquals("配送中", status.feedList.get(0).getAction_name());

        OrdersStub.tap(status.findViewById(R.id.iv_call));
        // The call icon must show a dialog containing the activity's servicePhone.
        assertTrue(OrdersStub.dialogShows(status.servicePhone));
    }
}
