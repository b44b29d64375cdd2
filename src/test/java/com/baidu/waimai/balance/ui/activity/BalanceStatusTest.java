/*
 * Walks a new account through opening. The balance home, loaded from the stub server, sends its
 * withdraw button to the account form for a result. The form sends the identity to the server and
 * finishes with a result code. Handed back to the home, that code marks the account as being
 * verified until a second withdraw click refetches the info. BalanceStub starts the server and
 * signs in before each test; tearDown destroys every opened screen and stops the server.
 */
package com.baidu.waimai.balance.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.baidu.waimai.balance.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Opening the withdrawal account from the balance home's withdraw button. */
@RunWith(RobolectricTestRunner.class)
public class BalanceStatusTest {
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
    public void openAccountThenVerifying() throws Exception {
        final BalanceHomeActivity home = stub.open(BalanceHomeActivity.class, null);
        // The home's info arrives from another thread, so the test polls the main looper until
        // balanceInfo is set before clicking.
        BalanceStub.await(() -> home.balanceInfo != null);
        home.findViewById(R.id.withdraw).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(2222, started.requestCode);

        // Opening the form with the intent the home asked for keeps whatever extras the home put
        // into it.
        final BalanceStatusActivity s = stub.open(BalanceStatusActivity.class, started.intent);
        assertEquals(View.VISIBLE, s.formLayout.getVisibility());
        s.nameEdit.setText("张三");
        // Ten digits are under the 15-digit minimum, so the form rejects the entry with a toast
        // and does not finish.
        s.idCardEdit.setText("1101011990");
        s.findViewById(R.id.submit_text).performClick();
        assertEquals("身份证号不能少于15位", BalanceStub.toast());
        s.idCardEdit.setText("110101199001011234");
        s.findViewById(R.id.submit_text).performClick();
        // A valid number is sent to the server, so the form finishes only after the answer
        // arrives.
        BalanceStub.await(s::isFinishing);
        assertEquals(BalanceStatusActivity.DEFAULT_AMOUNT, shadowOf(s).getResultCode());

        // back home the account counts as being verified until the info is fetched again
        shadowOf(home).receiveResult(started.intent, BalanceStatusActivity.DEFAULT_AMOUNT, null);
        assertEquals("1", home.balanceInfo.getBalanceStatus());
        home.findViewById(R.id.withdraw).performClick();
        // The second click refetches the info; the test waits until the server's status replaces
        // the locally set one.
        BalanceStub.await(() -> "2".equals(home.balanceInfo.getBalanceStatus()));
        assertTrue(home.balanceInfo.isOpenBalance());
    }
}
