/*
 * Checks the order detail screen against a stub server. One test creates and advances an order,
 * then reads its fields, the phone and help dialogs and the status link. The other opens an id the
 * stub has not created and expects the empty view. Each test builds the detail straight from an
 * intent that carries order_id. It then polls with StubSetting.waitFor until the asynchronous load
 * has taken effect.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
public class OrderDetailActivityTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** An order row opens the detail: its fields, calling the rider and the receiver, the code help, after-sales. */
    @Test
    public void showsOrderAndCalls() throws Exception {
        String id = OrdersStub.createOrder(stub, "张三");
        // One advance moves the new order on, so that the detail shows the accepted status
        // asserted below.
        StubSetting.stubGet(stub, "/stub/advance?order_id=" + id);
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", id)).setup().get();
        StubSetting.waitFor(() -> detail.orderDetailModel != null);
        assertEquals("西单小店", detail.mTvOrderdetailShop.getText().toString());
        assertEquals("张三", detail.mTvOrderdetailUserName.getText().toString());
        assertEquals("已接单", detail.mTvOrderdetailStatus.getText().toString());
        assertEquals("余额支付", detail.mTvOrderdetailPaytype.getText().toString());
        assertEquals("众包配送", detail.mTvOrderdetailRiderType.getText().toString());
        // The code row holds more text than the pickup code, so only containment is checked.
        assertTrue(detail.mTvOrderdetailOrderCode.getText().toString().contains(detail.orderDetailModel.getPickup_code()));

        // dialogShows reads only the latest dialog, so each assertion must follow its own tap.
        OrdersStub.tap(detail.mTvOrderdetailUserPhone);
        assertTrue(OrdersStub.dialogShows("13900000001"));
        OrdersStub.tap(detail.mTvOrderdetailRiderPhone);
        assertTrue(OrdersStub.dialogShows(detail.riderPhone));
        OrdersStub.tap(detail.mTvOrderdetailOrderCodeExplain);
        assertTrue(OrdersStub.dialogShows("取货码"));
        // The title's right button shows a dialog holding the number in
        // TelManager.TELEPHONE_WAIMAI_HTTP.
        OrdersStub.tap(detail.getTitleView().getRightButton());
        assertTrue(OrdersStub.dialogShows(TelManager.TELEPHONE_WAIMAI_HTTP));

        OrdersStub.tap(detail.findViewById(R.id.rl_orderdetail_status));
        // Robolectric only records this start; the test checks its target class and that it
        // carries the same order_id.
        Intent status = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(id, status.getStringExtra("order_id"));
    }

    /** An order the server does not know shows the retry view instead of empty fields. */
    @Test
    public void unknownOrderShowsRetry() throws Exception {
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", "404")).setup().get();
        final View empty = detail.findViewById(R.id.rl_empty_view);
        // Polls until the failed load has made the empty view visible.
        StubSetting.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
