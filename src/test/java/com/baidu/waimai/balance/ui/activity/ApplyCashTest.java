/*
 * Runs the withdraw flow against BalanceStub. setUp opens an account with pay password 123456, a
 * bound card and a balance of 100. The test enters through the home screen's withdraw button, and
 * its final check reads the account back from the stub.
 */
package com.baidu.waimai.balance.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.baidu.waimai.balance.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Withdrawing from the balance home: amount checks, then the pay password. */
@RunWith(RobolectricTestRunner.class)
public class ApplyCashTest {
    BalanceStub stub;

    @Before
    public void setUp() throws Exception {
        stub = new BalanceStub();
        stub.openAccount();
        stub.setPassword("123456");
        stub.bindCard();
        stub.credit("100");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void withdrawWithPassword() throws Exception {
        final BalanceHomeActivity home = stub.open(BalanceHomeActivity.class, null);
        // The home screen must have loaded balanceInfo before withdraw is clicked.
        BalanceStub.await(() -> home.balanceInfo != null);
        home.findViewById(R.id.withdraw).performClick();
        // Robolectric records the intent instead of starting it, so the test opens
        // ApplyCashActivity with that intent itself.
        Intent next = shadowOf(home).getNextStartedActivity();
        final ApplyCashActivity a = stub.open(ApplyCashActivity.class, next);

        a.findViewById(R.id.submit).performClick();
        assertEquals("提现金额不能为空", BalanceStub.toast());
        a.amountInput.setText("5");
        a.findViewById(R.id.submit).performClick();
        assertEquals("提现金额不能少于10元", BalanceStub.toast());
        a.amountInput.setText("500");
        assertEquals("100.0", a.amountInput.getText().toString()); // more than the balance becomes the balance

        a.amountInput.setText("12.5");
        a.findViewById(R.id.submit).performClick();
        // A valid amount opens the password dialog rather than going straight to the server.
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.password_input)).setText("123456");
        pwd.findViewById(R.id.action).performClick();
        // The activity finishing is the signal that the withdrawal went through.
        BalanceStub.await(a::isFinishing);
        // The balance of 100.00 is 10000 cents; minus 1250 it leaves 8750.
        assertEquals("8750", stub.api(BalanceStub.V1 + "settlementaccountinfo")
                .getAsJsonObject("settlement_account_info").get("amount").getAsString()); // 12.50 sent as 1250 cents
    }
}
