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
import com.baidu.waimai.cashier.pay.PayResultListener;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.helper.ConfigMap;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.CashierRoutes;
import stubserver.StubServer;

/** The cashier: opened for an order, its pay methods from the stub, the exit dialog, and the wallet's pay result. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {
    StubServer server;
    CashierRoutes cashier;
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
        cashier = CashierRoutes.register(server);
        String port = String.valueOf(server.port());
        String[] kv = {"is_online", "0", "server_host", "localhost", "server_port", port, "skip_https", "1",
                "pass_protocol", "http", "pass_host", "localhost", "pass_port", port};
        for (int i = 0; i < kv.length; i += 2) ConfigMap.put(kv[i], kv[i + 1]);
        AppUtils.initPassAndServer();
        server.signIn(StubServer.DEFAULT_ACCOUNT);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Starts the cashier the way the order form does (setApplication, then startCashier with the order's pay params). */
    CashierActivity openForOrder() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String payParams = "{\"order_id\":\"O1\",\"total_amount\":1250,\"pay_type\":\"1,3,4\"}";
        RiderCashierManager.setApplication((Application) RuntimeEnvironment.getApplication());
        RiderCashierManager.getInstance().startCashier(caller, listener, payParams, "O1");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CashierActivity> c = Robolectric.buildActivity(CashierActivity.class, intent).setup();
        final CashierActivity a = c.get();
        final ListView list = (ListView) a.findViewById(R.id.pay_plat_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4); // header + 3 methods
        return a;
    }

    @Test
    public void orderCashierShowsStubPayMethodsAndExitCancels() throws Exception {
        CashierActivity a = openForOrder();
        ListView list = (ListView) a.findViewById(R.id.pay_plat_list);
        assertEquals("百度钱包", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.pay_plat_name)).getText().toString());
        assertEquals("微信支付", ((TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.pay_plat_name)).getText().toString());
        assertEquals("12.50元", ((TextView) a.findViewById(R.id.amount_text)).getText().toString());
        assertEquals("12.50元", ((TextView) a.findViewById(R.id.pay_amount_text)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.time_text)).getText().toString().matches("1[45]:\\d\\d"));

        a.findViewById(R.id.back_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.baidu.lbs.uilib.R.id.negative).performClick();
        assertTrue(a.isFinishing());
        assertEquals("[cancel]", results.toString());
    }

    @Test
    public void walletPaymentThroughBaiduWalletEndsCancelledWhenNotLoggedIn() throws Exception {
        CashierActivity a = openForOrder();
        a.findViewById(R.id.pay_button).performClick(); // the wallet is the method selected first
        await(() -> !results.isEmpty() && !cashier.reports.isEmpty());
        assertEquals("[cancel]", results.toString());
        JsonObject report = cashier.reports.get(0);
        assertEquals("1", report.get("pay_result").getAsString());
        assertEquals("2", report.get("status").getAsString());
        assertEquals("1", report.get("pay_supplier").getAsString());
        assertTrue(report.get("order_info").getAsString().contains("order_no=O1"));
    }
}
