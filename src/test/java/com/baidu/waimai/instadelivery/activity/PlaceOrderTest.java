/*
 * Drives the order sheet on the home screen from a stub set up by HomeMapTest.startAtShop. A
 * receiver-address event fills in the destination, and the place-order button shows the sheet.
 * Submit is tried first without a receiver name and then with one. Success is checked from two
 * sides: the cashier activity the home screen starts, and the stub's order listing fetched by
 * orders().
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.baidu.waimai.cashier.activity.CashierActivity;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.model.MapSugListModel;
import com.baidu.waimai.instadelivery.model.ReceiveAddress;
import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.ui.EventPoster;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Filling the order sheet on home and sending the order. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = HomeMapTest.startAtShop();
    }

    @After
    public void tearDown() {
        HomeMapTest.stopAtShop(stub);
    }

    /**
     * Returns the raw response for the first page of up to 20 orders; callers only search its text
     * for the receiver name.
     */
    private String orders() throws Exception {
        return StubSetting.stubGet(stub, "/miaosong/v2/order/monitorall?curpage=1&perpage=20");
    }

    @Test
    public void sheetRefusesAnEmptyReceiverThenCreatesTheOrderAndOpensTheCashier() throws Exception {
        final HomeActivity home = HomeMapTest.openHome();
        // Posts the receiver address as event 37; the wait below then polls until the price text
        // contains 元.
        EventPoster.postWithData(37, new ReceiveAddress(null, new MapSugListModel("国贸商城", "B1层", "116.4597", "39.9087"),
                true, "131", "北京"));
        StubSetting.waitFor(() -> home.mTvOrderMoney.getText().toString().contains("元"));

        home.mBtnPlaceOrder.performClick();
        StubSetting.waitFor(() -> home.mViewAddorder.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.mViewAddorder.getVisibility());

        View submit = home.mViewAddorder.findViewById(R.id.bt_addorder_submit);
        // Submit is disabled at first, so the test waits until it is enabled before clicking.
        StubSetting.waitFor(submit::isEnabled);
        submit.performClick();
        // With no receiver name the home screen starts nothing, and the stub's listing must not
        // hold the order.
        assertNull("no receiver name: nothing is sent", shadowOf(home).peekNextStartedActivity());
        assertFalse(orders().contains("张三"));

        ((EditText) home.mViewAddorder.findViewById(R.id.et_receive_name)).setText("张三");
        ((EditText) home.mViewAddorder.findViewById(R.id.et_receive_phone)).setText("13900000001");
        // Runs the main looper so that the new field texts are handled before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();
        StubSetting.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent cashier = shadowOf(home).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier receives its parameters as one string, which must mention order_id.
        assertTrue(cashier.getStringExtra("cashier_params").contains("order_id"));
        assertTrue(orders().contains("张三"));
    }
}
