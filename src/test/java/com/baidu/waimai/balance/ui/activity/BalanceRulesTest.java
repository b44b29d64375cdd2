/*
 * Drives three balance screens under Robolectric, with no server, and checks the input rules their
 * forms enforce: the rejection toasts, how the amount fields rewrite typed text, and the two-step
 * password dialogs. Each test builds its screen fresh, types into its fields and clicks. It then
 * reads the outcome from BalanceStub.toast(), which idles the main looper first so posted toasts
 * show, or from ShadowDialog.getLatestDialog().
 */
package com.baidu.waimai.balance.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The amount and password rules the withdrawal, recharge and password screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class BalanceRulesTest {
    /** A withdrawal form for a balance of 100 yuan and a minimum of 10. */
    private static ApplyCashActivity cashForm() {
        // Money here is in fen. The amount 10000 is the 100 yuan balance, cash_min 1000 is the 10
        // yuan minimum, and cash_max 500000 would be 5000 yuan.
        String info = "{\"settlement_verify_status\":\"2\",\"settlement_account_info\":{\"amount\":\"10000\","
                + "\"cash_min\":\"1000\",\"cash_max\":\"500000\",\"left_times\":\"3\",\"has_bind\":\"1\","
                + "\"bank_card_no\":\"**** 1234\",\"has_password\":\"1\"}}";
        // The form reads its account info from the "data" extra, so the JSON has to be in the
        // intent before setup() runs onCreate.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ApplyCashActivity.class).putExtra("data", info);
        return Robolectric.buildActivity(ApplyCashActivity.class, i).setup().get();
    }

    @Test
    public void withdrawalAmounts() {
        ApplyCashActivity a = cashForm();
        a.amountInput.setText("0");
        a.findViewById(R.id.submit).performClick();
        assertEquals("提现金额必须大于0元", BalanceStub.toast());
        // 9.99 is above zero but below cash_min (1000 fen, 10 yuan), so the minimum rule fires
        // rather than the zero rule.
        a.amountInput.setText("9.99");
        a.findViewById(R.id.submit).performClick();
        assertEquals("提现金额不能少于10元", BalanceStub.toast());
        // Only two decimals survive, and the third is dropped rather than rounded: 12.345 reads
        // back as 12.34, not 12.35.
        a.amountInput.setText("12.345");
        assertEquals("12.34", a.amountInput.getText().toString());
        // 100 yuan equals the 10000 fen balance, so asking for the whole balance passes both
        // limits and moves on to the password dialog.
        a.amountInput.setText("100");
        a.findViewById(R.id.submit).performClick(); // the whole balance passes: the password is asked for
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.password_input));
    }

    @Test
    public void rechargeAmounts() {
        ApplyRechargeActivity a = Robolectric.buildActivity(ApplyRechargeActivity.class).setup().get();
        a.amountInput.setText("0");
        a.findViewById(R.id.nextStep).performClick();
        assertEquals("充值金额必须大于0元", BalanceStub.toast());
        // A lone point is given a leading zero, so "." becomes "0.".
        a.amountInput.setText(".");
        assertEquals("0.", a.amountInput.getText().toString());
        // A zero followed by a digit keeps only the zero, so "05" becomes "0".
        a.amountInput.setText("05");
        assertEquals("0", a.amountInput.getText().toString());
    }

    @Test
    public void passwordEntry() {
        ApplyCashActivity a = cashForm();
        a.amountInput.setText("20");
        a.findViewById(R.id.submit).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.password_input)).setText("12345");
        // Five digits fail the six-digit rule, and the dialog stays open for another try instead
        // of closing.
        d.findViewById(R.id.action).performClick();
        assertEquals("请输入6位数字密码", BalanceStub.toast());
        assertTrue(d.isShowing());

        SecuritySettingsActivity s = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        s.showPwdRuleDialog();
        Dialog set = ShadowDialog.getLatestDialog();
        EditText input = (EditText) set.findViewById(R.id.password_input);
        // The first click accepts 111222 and switches the dialog to its confirm step. The
        // mismatched 111333 is then rejected, and the title shows the dialog is still on that
        // confirm step.
        input.setText("111222");
        set.findViewById(R.id.action).performClick();
        input.setText("111333");
        set.findViewById(R.id.action).performClick();
        assertEquals("两次输入的密码不一致", BalanceStub.toast());
        assertEquals("再次输入密码", ((TextView) set.findViewById(R.id.message_title)).getText().toString());
    }
}
