/*
 * Drives ApplyRechargeActivity against an empty BalanceStub. An empty amount is refused with a
 * toast, a too-large amount is capped in the field while typing, and a valid amount leads to the
 * cashier activity being started.
 */
package com.baidu.waimai.balance.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.waimai.balance.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recharge, opened as AddOrderView's recharge prompt opens it (a plain intent), up to the cashier. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRechargeTest {
    BalanceStub stub;

    @Before
    public void setUp() throws Exception {
        stub = new BalanceStub();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void amountCheckedThenCashier() throws Exception {
        final ApplyRechargeActivity a = stub.open(ApplyRechargeActivity.class, null);
        a.findViewById(R.id.nextStep).performClick();
        assertEquals("充值金额不能为空", BalanceStub.toast());
        a.amountInput.setText("20000");
        // Typing 20000 is rewritten to 10000 at once, with no submit needed.
        assertEquals("10000", a.amountInput.getText().toString());
        a.amountInput.setText("50");
        a.findViewById(R.id.nextStep).performClick();
        // Peeking leaves the intent queued so getNextStartedActivity can still take it; the wait
        // covers the round trip that comes before the cashier starts.
        BalanceStub.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(a).getNextStartedActivity();
        assertEquals("com.baidu.waimai.cashier.activity.CashierActivity", cashier.getComponent().getClassName());
        // Only that extras are present is checked, not what they contain.
        assertNotNull(cashier.getExtras());
    }
}
