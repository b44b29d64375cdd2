/*
 * Takes an opened account with no pay password through the set-password flow, then changes that
 * password. The home's withdraw button offers set-up, and the id card check screen starts the SMS
 * reset screen. That screen's rule dialog takes the new password twice. Changing goes through the
 * security settings: the old password unlocks the rule dialog, and the new one is entered twice. A
 * final API call with the new password fails the test on a non-zero errno, so it confirms the
 * server stored the change.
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

/** Setting the withdrawal password (id card, SMS), then changing it from the security settings. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingsTest {
    BalanceStub stub;

    @Before
    public void setUp() throws Exception {
        stub = new BalanceStub();
        stub.openAccount();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** Types a password into the latest pay password dialog and presses its button. */
    private static void password(String pwd) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.password_input)).setText(pwd);
        d.findViewById(R.id.action).performClick();
    }

    @Test
    public void setThenChangePassword() throws Exception {
        final BalanceHomeActivity home = stub.open(BalanceHomeActivity.class, null);
        BalanceStub.await(() -> home.balanceInfo != null);
        home.findViewById(R.id.withdraw).performClick(); // no password yet: "去设置"
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();

        final ValidateIdCardActivity v = stub.open(ValidateIdCardActivity.class, shadowOf(home).getNextStartedActivity());
        // The title marks the id card check as step one of two, the SMS reset screen being the
        // second.
        assertEquals("设置提现密码(1/2)", v.getTitleView().getTitleText().getText().toString());
        v.idCardInput.setText("110101199001011234");
        v.findViewById(R.id.tv_submit).performClick();
        // The id card is checked by the server, so the test waits for the screen to finish before
        // taking the intent it started.
        BalanceStub.await(v::isFinishing);

        final ResetPwdActivity r = stub.open(ResetPwdActivity.class, shadowOf(v).getNextStartedActivity());
        r.codeInput.setText(stub.smsAfterClick(r.findViewById(R.id.btn_send_code)));
        r.findViewById(R.id.tv_submit).performClick();
        // The rule dialog appears only after the server accepts the SMS code, so the test polls
        // for it before typing.
        BalanceStub.await(() -> r.pwdRuleDialog != null);
        // The same password is typed twice: once as the new password and once as its confirmation.
        password("135790");
        password("135790");
        BalanceStub.await(r::isFinishing);
        assertEquals("设置密码成功", BalanceStub.toast());

        // change it: old password, then the new one twice (event 23 has reloaded the home's info)
        BalanceStub.await(() -> home.balanceInfo.isSetPwd());
        home.findViewById(R.id.bindCard).performClick();
        final SecuritySettingsActivity s = stub.open(SecuritySettingsActivity.class, shadowOf(home).getNextStartedActivity());
        s.findViewById(R.id.tv_bind_card).performClick();
        password("135790");
        BalanceStub.await(() -> s.pwdRuleDialog != null);
        password("246810");
        password("246810");
        // toast() idles the looper on each call, so polling it picks up the toast once the
        // server's answer has been handled.
        BalanceStub.await(() -> "修改密码成功".equals(BalanceStub.toast()));
        // A wrong password would make api throw on the non-zero errno, so passing this call shows
        // the new password is the stored one.
        stub.api(BalanceStub.V1 + "validateapplypwd", "pwd", "246810");
    }
}
