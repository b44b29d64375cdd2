/*
 * Checks that a recharge started from the balance screens reaches the cashier and that a cancelled
 * Alipay payment comes back to the user. The recharge form's next step starts the cashier, where
 * the test picks the Alipay row and pays. It then waits for both the server's pay report and the
 * cancel toast. The stub server and sign-in are set up for each test as in CashierTest, whose
 * static await does the polling.
 */
package com.baidu.waimai.cashier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.baidu.waimai.balance.ui.activity.ApplyRechargeActivity;
import com.baidu.waimai.cashier.activity.CashierActivity;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.rider.base.StubSetting;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A recharge paid through the cashier with Alipay: the Alipay stand-in answers cancelled, the recharge form hears it. */
@RunWith(RobolectricTestRunner.class)
public class RechargeCashierTest {
    StubServer server;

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

    @Test
    public void alipayCancelledReachesRechargeForm() throws Exception {
        final ApplyRechargeActivity form = Robolectric.buildActivity(ApplyRechargeActivity.class).setup().get();
        ((android.widget.EditText) form.findViewById(com.baidu.waimai.balance.ui.R.id.amount)).setText("50");
        // The form starts the cashier only after asynchronous work, so the start is polled with
        // peek before get takes the intent.
        form.findViewById(com.baidu.waimai.balance.ui.R.id.nextStep).performClick();
        CashierTest.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent intent = shadowOf(form).getNextStartedActivity();

        // The cashier is built from the very intent the form asked to start, so it carries the
        // recharge's pay details.
        CashierActivity a = Robolectric.buildActivity(CashierActivity.class, intent).setup().get();
        final ListView list = (ListView) a.findViewById(R.id.pay_plat_list);
        // The four rows are the header plus three methods, as in the order cashier.
        CashierTest.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // Position 2 is the second method after the header; performItemClick is given that row's
        // view, its position and an id of 2.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2); // Alipay
        a.findViewById(R.id.pay_button).performClick();
        // The toast is read straight from ShadowToast, which works because await idles the main
        // looper between checks.
        CashierTest.await(() -> !server.state().payReports.isEmpty() && "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject report = server.state().payReports.get(0);
        // The report is expected to carry pay_result 1, status 6001 and pay_supplier 3 for this
        // cancelled Alipay payment.
        assertEquals("1", report.get("pay_result").getAsString());
        assertEquals("6001", report.get("status").getAsString());
        assertEquals("3", report.get("pay_supplier").getAsString());
    }
}
