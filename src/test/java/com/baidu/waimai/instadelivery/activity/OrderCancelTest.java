/*
 * Drives the cancel flow of one order end to end against a stub server with a signed-in merchant.
 * The detail's cancel button starts the cancel-reason screen for a result, and the test fills in
 * that screen and hands its result back to the detail. Robolectric builds each activity on its
 * own, so the test carries the recorded intent and the result between them itself. The list
 * activity is built before the detail so that its page and its cancelled list can be checked after
 * the detail goes back.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.StubSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderCancelTest {
    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** The detail's cancel button: no reason is refused, a chosen reason cancels it, and the list shows the cancelled tab. */
    @Test
    public void cancelWithReason() throws Exception {
        final String id = OrdersStub.createOrder(stub, "张三");
        final OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", id)).setup().get();
        // Waits for the detail's asynchronous load so that the cancel button acts on a loaded
        // order.
        StubSetting.waitFor(() -> detail.orderDetailModel != null);
        OrdersStub.tap(detail.mBtOrderdetailCancel);
        // Robolectric only records the start, with request code 200; the cancel screen is then
        // built from that recorded intent.
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(200, asked.requestCode);

        final OrderCanceledDetailActivity cancel = Robolectric.buildActivity(OrderCanceledDetailActivity.class,
                asked.intent).setup().get();
        // Waits until the reason items have loaded before trying the submit check.
        StubSetting.waitFor(() -> cancel.reasonItems != null);
        // Submitting with no reason chosen is refused with the toast asserted below.
        OrdersStub.tap(cancel.mTvSubmit);
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());

        OrdersStub.tap(cancel.mTvSelect);
        Dialog choice = ShadowDialog.getLatestDialog();
        ListView reasons = choice.findViewById(R.id.choiceList);
        // Position 1 is the second reason; the select field must show its text after the dialog is
        // confirmed.
        shadowOf(reasons).performItemClick(1);
        OrdersStub.tap(choice.findViewById(R.id.confirmButton));
        assertEquals("不需要配送了", cancel.mTvSelect.getText().toString());
        OrdersStub.tap(cancel.mTvSubmit);
        // Polls until the activity has set result code 200, after its cancel request has been
        // answered.
        StubSetting.waitFor(() -> shadowOf(cancel).getResultCode() == 200);
        assertTrue(shadowOf(cancel).getResultIntent().getBooleanExtra("orderCanceled", false));
        // The two activities are not linked in the test, so the cancel result is delivered to the
        // detail by hand.
        shadowOf(detail).receiveResult(asked.intent, 200, shadowOf(cancel).getResultIntent());
        detail.onBackPressed();
        assertEquals(4, list.mVpOrderlist.getCurrentPage());
        StubSetting.waitFor(() -> list.cancelList.getDataCount() == 1);
        assertEquals(1, list.cancelList.getDataCount());
    }
}
