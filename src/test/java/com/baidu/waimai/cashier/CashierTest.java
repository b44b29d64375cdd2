/*
 * Runs the order cashier end to end against the stub server. openForOrder creates an order through
 * the API, starts the cashier through RiderCashierManager as a caller would, and waits for the pay
 * method list to load. Each test then drives one ending: the back button's cancel dialog, a wallet
 * payment, or a WeChat payment answered through WXPayEntryActivity. The shared listener appends
 * each outcome to results in arrival order, and the server's payReports records what the cashier
 * sent, so tests check both. WXAPIFactory's static settings are restored in a finally block
 * because they outlive the test.
 */
package com.baidu.waimai.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.waimai.cashier.activity.CashierActivity;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.pay.BdWalletPayManager;
import com.baidu.waimai.cashier.pay.PayResultListener;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.wxapi.WXPayEntryActivity;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.rider.base.StubSetting;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** The cashier: opened for an order, its pay methods from the stub, the exit dialog, and the wallet's pay result. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {
    StubServer server;
    /**
     * Holds one entry per listener call, in order, so "[cancel, failure]" checks both the count
     * and the order of outcomes. JUnit builds a fresh instance for each test, so each test starts
     * with an empty list.
     */
    final List<String> results = new ArrayList<String>();
    final PayResultListener listener = new PayResultListener() {
        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onCancel() {
            results.add("cancel");
        }

        @Override
        public void onFailure() {
            results.add("failure");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        StubSetting.pointAt(RuntimeEnvironment.getApplication(), server);
        PassManager.getInstance().setWMUss(server.signIn(StubServer.DEFAULT_ACCOUNT)); // the app's WMUSS cookie names the user
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls for up to 20 seconds of wall time. It checks first, so a condition that is already
     * true returns without idling. Between checks it runs the main looper, so callbacks posted
     * there from other threads run, then sleeps 20 ms. Running out of time throws AssertionError.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Set by openForOrder; the pay reports are expected to carry this id.
     */
    String orderId;

    /** Calls the stub's API as the signed-in user (test set-up) and gives its data. */
    JsonObject api(String path, String... kv) throws Exception {
        // kv holds name, value pairs. The first pair opens with "?" and the rest join with "&",
        // with values URL-encoded as UTF-8, so api("/stub/pay", "order_id", "7") requests
        // /stub/pay?order_id=7. An odd count of kv ends in an ArrayIndexOutOfBoundsException.
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            query.append(i == 0 ? "?" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        JsonObject r = JsonParser.parseString(StubSetting.stubGet(server, path + query)).getAsJsonObject();
        // A non-zero errno fails the test, with the path and the full reply as the message.
        assertEquals(path + ": " + r, 0, r.get("errno").getAsInt());
        return r.getAsJsonObject("data");
    }

    /** Starts the cashier the way the order form's OrderCreateCallback does (setApplication, then startCashier). */
    CashierActivity openForOrder() throws Exception {
        // A bare Activity is enough as the caller, because the test only needs the intent it is
        // asked to start.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // An online-paid order as the order form creates it; its pay params open the cashier.
        JsonObject order = api("/miaosong/v1/order/create", "user_phone", "13900000000", "user_address", "收货地址",
                "final_price_cent", "1250", "order_pay_method", "2");
        // final_price_cent 1250 is what the cashier later shows as 12.50.
        orderId = order.get("order_id").getAsString();
        // setApplication is called before startCashier, in the same order the order form uses.
        RiderCashierManager.setApplication((Application) RuntimeEnvironment.getApplication());
        RiderCashierManager.getInstance().startCashier(caller, listener, order.get("pay_params").getAsString(), orderId);
        // startCashier only asks the caller to start the cashier. Robolectric records that intent,
        // and the test builds the activity from it.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CashierActivity> c = Robolectric.buildActivity(CashierActivity.class, intent).setup();
        final CashierActivity a = c.get();
        final ListView list = (ListView) a.findViewById(R.id.pay_plat_list);
        // The list fills only after the pay methods arrive from the stub, so the test polls until
        // all four rows are there.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4); // header + 3 methods
        return a;
    }

    @Test
    public void orderCashierShowsStubPayMethodsAndExitCancels() throws Exception {
        CashierActivity a = openForOrder();
        ListView list = (ListView) a.findViewById(R.id.pay_plat_list);
        // Position 0 is the header, so position 1 is the first method and position 3 the last.
        assertEquals("百度钱包", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.pay_plat_name)).getText().toString());
        assertEquals("微信支付", ((TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.pay_plat_name)).getText().toString());
        // 1250 fen appears as 12.50: with the yuan sign in one view and without it in the other.
        assertEquals("12.50元", ((TextView) a.findViewById(R.id.amount_text)).getText().toString());
        assertEquals("12.50", ((TextView) a.findViewById(R.id.pay_amount_text)).getText().toString());
        // The pattern accepts only an hour of 14 or 15, followed by any two-digit minutes.
        assertTrue(((TextView) a.findViewById(R.id.time_text)).getText().toString().matches("1[45]:\\d\\d"));

        a.findViewById(R.id.back_button).performClick();
        // The exit dialog's ids come from com.baidu.lbs.uilib's R, not the app's.
        ShadowDialog.getLatestDialog().findViewById(com.baidu.lbs.uilib.R.id.negative).performClick();
        assertTrue(a.isFinishing());
        // Exactly one outcome, a cancel, reached the listener.
        assertEquals("[cancel]", results.toString());
    }

    @Test
    public void walletPaymentThroughBaiduWalletEndsCancelledWhenNotLoggedIn() throws Exception {
        CashierActivity a = openForOrder();
        a.findViewById(R.id.pay_button).performClick(); // the wallet is the method selected first
        // The listener's outcome and the server's report come in separately, so the test waits for
        // both before asserting on either.
        await(() -> !results.isEmpty() && !server.state().payReports.isEmpty());
        assertEquals("[cancel]", results.toString());
        JsonObject report = server.state().payReports.get(0);
        assertEquals("1", report.get("pay_result").getAsString());
        assertEquals("2", report.get("status").getAsString());
        assertEquals("1", report.get("pay_supplier").getAsString());
        assertEquals(orderId, report.get("id").getAsString());

        // a failure the wallet answers (status 1) is reported and passed on
        new BdWalletPayManager(a).handleResult(1, "", listener);
        await(() -> server.state().payReports.size() == 2);
        assertEquals("[cancel, failure]", results.toString());
        assertEquals("1", server.state().payReports.get(1).get("status").getAsString());
    }

    /** WeChat present: its answer comes back through the app's WXPayEntryActivity, cancelled unless a test says paid. */
    @Test
    public void wechatAnswerReachesTheCashier() throws Exception {
        // WXAPIFactory keeps this flag statically, so the finally block resets it and the pay
        // answer for later tests.
        WXAPIFactory.setWXAppInstalled(true);
        try {
            CashierActivity a = openForOrder();
            answerWechat(a);
            await(() -> !results.isEmpty() && !server.state().payReports.isEmpty());
            assertEquals("[cancel]", results.toString());
            assertEquals("4", server.state().payReports.get(0).get("pay_supplier").getAsString());
            assertEquals("1", server.state().payReports.get(0).get("pay_result").getAsString());
            assertEquals(orderId, server.state().payReports.get(0).get("id").getAsString());

            // Clearing results lets the second outcome be checked on its own.
            results.clear();
            // With pay answer 0 and the order marked paid on the stub, the same path now ends in
            // success.
            WXAPIFactory.setPayAnswer(0);
            api("/stub/pay", "order_id", orderId);
            answerWechat(a);
            // There is no wait here: the listener has already been called by the time the entry
            // activity's setup returns.
            assertEquals("[success]", results.toString());
            assertTrue(a.isFinishing());
            // The report goes to the server separately, so only the second report is waited for.
            await(() -> server.state().payReports.size() == 2);
            assertEquals(orderId, server.state().payReports.get(1).get("id").getAsString());
        } finally {
            WXAPIFactory.setWXAppInstalled(false);
            WXAPIFactory.setPayAnswer(-2);
        }
    }

    /** Chooses 微信支付, pays, and lets the stand-in's answer start the entry activity it names. */
    private void answerWechat(CashierActivity a) throws Exception {
        ListView list = (ListView) a.findViewById(R.id.pay_plat_list);
        // Index 3 counts the header row, so this selects the third method, the WeChat row.
        shadowOf(list).performItemClick(3);
        a.findViewById(R.id.pay_button).performClick();
        // The cashier starts the answer screen asynchronously after the pay click, so the test
        // polls with peek before taking the intent.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent answer = shadowOf(a).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // The entry activity passes the answer on during setup and finishes itself, which is what
        // the assertion checks.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get().isFinishing());
    }
}
