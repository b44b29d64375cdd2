/*
 * Exercises the whole bank card cycle against the stub server. Each test starts with an opened
 * account and the pay password set through the API, so every settings row that asks for the
 * password can be passed. afterPassword walks home, security settings, the chosen row and the
 * password dialog, and returns the intent the settings page starts next. fillAndSubmit drives that
 * intent through the card form's pickers, branch search and SMS code until the form finishes. The
 * test binds, changes and unbinds in that order, checking has_bind on the server after binding and
 * after unbinding.
 */
package com.baidu.waimai.balance.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.baidu.waimai.balance.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import kankan.wheel.widget.WheelView;

/** Binding, changing and unbinding the bank card from the security settings ("更多"). */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    BalanceStub stub;

    @Before
    public void setUp() throws Exception {
        stub = new BalanceStub();
        stub.openAccount();
        // afterPassword types 123456 into every password dialog, so it must match the password set
        // here.
        stub.setPassword("123456");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** The settings page as the home's "更多" opens it, then a row that asks for the pay password first. */
    private Intent afterPassword(int row) throws Exception {
        final BalanceHomeActivity home = stub.open(BalanceHomeActivity.class, null);
        // The bindCard button is clicked only after the home has its info from the server.
        BalanceStub.await(() -> home.balanceInfo != null);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the started list is shared by all screens
        home.findViewById(R.id.bindCard).performClick();
        final SecuritySettingsActivity s = stub.open(SecuritySettingsActivity.class, shadowOf(home).getNextStartedActivity());
        s.findViewById(row).performClick();
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.password_input)).setText("123456");
        pwd.findViewById(R.id.action).performClick();
        // The row opens its next screen only after the typed password has been checked. The test
        // therefore polls with peek, which leaves the intent in place for the get below.
        BalanceStub.await(() -> shadowOf(s).peekNextStartedActivity() != null);
        return shadowOf(s).getNextStartedActivity();
    }

    private static void confirm() {
        // The bank and region pickers show as popup windows, so confirm reaches them through the
        // application shadow. It always acts on the popup opened last, so each call has to follow
        // the click that opened its picker.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(R.id.confirm).performClick();
    }

    /** Card number, bank wheel, region wheels (上海市), branch search, SMS code, submit. */
    private BindBankCardActivity fillAndSubmit(Intent intent) throws Exception {
        final BindBankCardActivity b = stub.open(BindBankCardActivity.class, intent);
        // Card detail, bank list and province list load asynchronously, and the pickers are used
        // only after all three are in.
        BalanceStub.await(() -> b.cardDetail != null && b.bankList != null && b.provinceList != null);
        b.cardNumberEdit.setText("6222020000001234");
        // No wheel is turned before confirm, and the test expects the bank then shown to be the
        // one whose code bindCard uses.
        b.findViewById(R.id.bank_text).performClick();
        confirm();
        assertEquals("中国工商银行", b.bankText.getText().toString());

        b.findViewById(R.id.region_text).performClick();
        // the first province's cities are asked for twice (on open and here): both answers land first
        BalanceStub.await(() -> !b.cityWheelItems.isEmpty() && "1100".equals(b.cityWheelItems.get(0).getKey()));
        // About half a second of idling (20 rounds of 25 ms) lets the late duplicate city answer
        // land now. Otherwise it could land after the drag and reset the city wheel.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        WheelView provinces = b.cityPicker.getFirstWheel(); // drag one row up: 北京市 -> 上海市
        long t = SystemClock.uptimeMillis();
        // The drag moves 60 px up, from y 100 to y 40, all at one timestamp, and the wheel settles
        // one row on. The city wheel then reloads for the new province, and its first key changes
        // from 1100 to 3100.
        provinces.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        provinces.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 40, 0));
        provinces.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 40, 0));
        BalanceStub.await(() -> "3100".equals(b.cityWheelItems.get(0).getKey()));
        confirm();
        assertEquals("上海市/上海市", b.regionText.getText().toString());
        b.findViewById(R.id.region_text).performClick(); // reopened on the chosen province
        // Index 1 is the second province, the one dragged to, so the reopened picker starts on the
        // last confirmed choice.
        assertEquals(1, b.cityPicker.getFirstWheel().getCurrentItem());
        confirm();

        b.findViewById(R.id.branch_text).performClick();
        // The branch screen is started for a result. The test runs it itself, then feeds its
        // result intent back to the form with RESULT_OK.
        ShadowActivity.IntentForResult sug = shadowOf(b).getNextStartedActivityForResult();
        final BranchBankNameSugActivity n = stub.open(BranchBankNameSugActivity.class, sug.intent);
        n.searchEdit.setText("人民");
        // The search is answered asynchronously, and the stub returns exactly one match for this
        // term, which the next line picks.
        BalanceStub.await(() -> n.adapter.getCount() == 1);
        n.resultList.performItemClick(null, 0, 0);
        n.getTitleView().getRightButton().performClick();
        shadowOf(b).receiveResult(sug.intent, Activity.RESULT_OK, shadowOf(n).getResultIntent());
        assertEquals("中国工商银行上海人民广场支行", b.selectedBranch.getBranchBankName());

        // smsAfterClick waits for a code that differs from the phone's previous one, so a code
        // left over from an earlier step cannot be typed in.
        b.smsCodeEdit.setText(stub.smsAfterClick(b.findViewById(R.id.send_code_button)));
        b.findViewById(R.id.submit_text).performClick();
        BalanceStub.await(b::isFinishing);
        return b;
    }

    @Test
    public void bindChangeUnbind() throws Exception {
        BindBankCardActivity bound = fillAndSubmit(afterPassword(R.id.tv_bind_prompt));
        assertEquals(Activity.RESULT_OK, shadowOf(bound).getResultCode());
        // The server's account info, not the form's result code, shows that the card is now bound.
        assertEquals("1", stub.api(BalanceStub.V1 + "settlementaccountinfo")
                .getAsJsonObject("settlement_account_info").get("has_bind").getAsString());

        Intent change = afterPassword(R.id.tv_unbind);
        // The row the test treats as a change passes type "2" to the card form, which is then
        // filled in and submitted exactly as for a first binding.
        assertEquals("2", change.getStringExtra("type"));
        fillAndSubmit(change);

        Intent unbind = afterPassword(R.id.tv_reset_pwd);
        final UnbindingValidateActivity u = stub.open(UnbindingValidateActivity.class, unbind);
        u.codeInput.setText(stub.smsAfterClick(u.findViewById(R.id.btn_send_code)));
        u.findViewById(R.id.tv_submit).performClick();
        // In this confirmation dialog, the negative button is the one that goes ahead with
        // unbinding.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick(); // "解绑"
        BalanceStub.await(u::isFinishing);
        assertEquals("0", stub.api(BalanceStub.V1 + "settlementaccountinfo")
                .getAsJsonObject("settlement_account_info").get("has_bind").getAsString());
    }
}
