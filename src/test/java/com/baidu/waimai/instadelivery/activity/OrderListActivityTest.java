package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
public class OrderListActivityTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** Home's order list button: the tabs hold the orders by status, paging past 20, drawer entries, the city opens ChooseCity. */
    @Test
    public void tabsListOrdersByStatus() throws Exception {
        for (int i = 0; i < 21; i++) {
            OrdersStub.createOrder(stub, "收货人" + i);
        }
        String done = OrdersStub.createOrder(stub, "已送达");
        for (int i = 0; i < 3; i++) {
            StubSetting.stubGet(stub, "/stub/advance?order_id=" + done);
        }
        final OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("orderType", "9")).setup().get();
        assertEquals(3, list.mVpOrderlist.getCurrentPage());
        StubSetting.waitFor(() -> list.finishList.getDataCount() == 1);
        assertEquals(1, list.finishList.getDataCount());

        list.mVpOrderlist.setCurrentPage(0);
        StubSetting.waitFor(() -> list.allList.getDataCount() == 20);
        assertEquals(20, list.allList.getDataCount());
        list.allList.loadPage();
        StubSetting.waitFor(() -> list.allList.getDataCount() == 22);
        assertEquals(22, list.allList.getDataCount());

        list.mVpOrderlist.setCurrentPage(1);
        StubSetting.waitFor(() -> list.waitList.getDataCount() == 20);
        assertEquals(20, list.waitList.getDataCount());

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
}
