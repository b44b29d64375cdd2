/*
 * Turns instadelivery deep links into intents with UriRouter.buildIntent and opens them. An
 * orderDetail link must load the order it names from the stub, and an orderList link must open its
 * pager on the page for the order type.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.baidu.waimai.instadelivery.map.UriRouter;
import com.baidu.waimai.rider.base.StubSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UriRouterTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** A push/notice link opens the order's detail, or the order list on the tab its type names. */
    @Test
    public void deepLinksOpenDetailAndList() throws Exception {
        // The order is created on the stub first, so the detail link points at a real id.
        String id = OrdersStub.createOrder(stub, "张三");
        Intent detailIntent = UriRouter.buildIntent("instadelivery://native?pageName=orderDetail&orderId=" + id,
                RuntimeEnvironment.getApplication());
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get();
        // The detail model arrives from the stub after setup returns, so it is awaited before its
        // id is compared.
        StubSetting.waitFor(() -> detail.orderDetailModel != null);
        assertEquals(id, detail.orderDetailModel.getOrder_id());

        Intent listIntent = UriRouter.buildIntent("instadelivery://native?pageName=orderList&orderType=8",
                RuntimeEnvironment.getApplication());
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, listIntent).setup().get();
        // orderType 8 is expected to select page index 2.
        assertEquals(2, list.mVpOrderlist.getCurrentPage());
    }
}
