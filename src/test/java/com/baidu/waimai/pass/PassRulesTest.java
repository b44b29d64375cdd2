/*
 * Exercises the input checks and failure paths of sign-in and registration, with a fresh stub
 * server for each test. Most tests reach the password form through passwordLogin, fill fields,
 * click, and read the outcome from the latest toast or dialog. Answers that need the network are
 * polled with PassStub.await, while local checks are read straight after the click. The failure
 * tests also assert that no session is left behind.
 */
package com.baidu.waimai.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.activity.LoginActivity;
import com.baidu.waimai.instadelivery.login.RegistActivity;
import com.baidu.waimai.instadelivery.login.RegistConfirmActivity;
import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.baidu.waimai.pass.ui.widget.MultiModeLoginView;
import com.baidu.waimai.rider.base.ui.EventPoster;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The checks and error paths sign-in and registration rest on. */
@RunWith(RobolectricTestRunner.class)
public class PassRulesTest {

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = PassStub.start();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Builds a started LoginActivity, clicks the second mode's tab on its multi-mode view, and
     * returns that mode's form, which is the one the password tests fill.
     */
    private MixLoginView passwordLogin() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MultiModeLoginView v = LoginJobTest.loginView(a);
        v.getSecondModeTv().performClick();
        return v.getSecondModeLoginView();
    }

    @Test
    public void emptyAccountOrPasswordIsReported() throws Exception {
        MixLoginView pwd = passwordLogin();
        // The password is never set here. So the first click, with an empty username, hits the
        // empty-account check, and the second click, with the account filled, must report the
        // missing password instead.
        pwd.getEtUsername().setText("");
        pwd.getBtnLogin().performClick();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        pwd.getEtUsername().setText(StubServer.DEFAULT_ACCOUNT);
        pwd.getBtnLogin().performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // the button stays off until both are filled
        assertFalse(pwd.getBtnLogin().isEnabled());
    }

    @Test
    public void kickedOffMessageIsShown() throws Exception {
        passwordLogin();
        // Posting event 3 with this message must bring up a dialog that is already showing and
        // whose views contain the message; it is checked right after the post, with no looper
        // wait.
        EventPoster.post(3, "您的账号已在其他设备登录");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        assertTrue(hasText(d.getWindow().getDecorView(), "您的账号已在其他设备登录"));
    }

    /**
     * Depth-first search of the view tree: returns true if v or any descendant is a TextView whose
     * text contains text as a substring. A leaf that is not a TextView, or a group with no match,
     * gives false.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void wrongPasswordIsReported() throws Exception {
        MixLoginView pwd = passwordLogin();
        pwd.getEtUsername().setText(StubServer.DEFAULT_ACCOUNT);
        // A wrong password is judged by the stub, so the toast arrives later and is polled with
        // await rather than read at once; the failure must leave pass signed out with no session.
        pwd.getEtPassword().setText("not-the-password");
        pwd.getBtnLogin().performClick();
        assertTrue(PassStub.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(PassManager.getInstance().isLogin());
        assertNull(PassManager.getInstance().getSession());
    }

    @Test
    public void unreachableServerIsReported() throws Exception {
        MixLoginView pwd = passwordLogin();
        // Stopping the stub before the click makes the request fail to connect, which must show up
        // as the network-failure toast. A new stub on a free port is then assigned to stub, so
        // tearDown stops a running server.
        stub.stop();
        pwd.getEtUsername().setText(StubServer.DEFAULT_ACCOUNT);
        pwd.getEtPassword().setText(StubServer.DEFAULT_PASSWORD);
        pwd.getBtnLogin().performClick();
        assertTrue(PassStub.await(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(PassManager.getInstance().isLogin());
        stub = StubServer.start(0);
    }

    @Test
    public void registrationChecksPhoneAndPasswords() throws Exception {
        Activity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // A seven-digit number must be refused locally by the send-SMS button, with a toast and no
        // request.
        RegisterJobTest.type(regist, R.id.et_phone, "1390000");
        regist.findViewById(R.id.btn_send_sms).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // RegistConfirmActivity is opened directly with phone and sms_code extras, so the password
        // step is tested without the SMS round trip.
        Intent confirm = new Intent().putExtra("phone", "13900000003").putExtra("sms_code", "123456");
        Activity done = Robolectric.buildActivity(RegistConfirmActivity.class, confirm).setup().get();
        // Passwords that differ only in their last character must be caught first; once they
        // match, the unticked agreement is the next check that fails.
        RegisterJobTest.type(done, R.id.et_new_pwd, "abc12345");
        RegisterJobTest.type(done, R.id.et_confirm_new_pwd, "abc12346");
        done.findViewById(R.id.btn_register).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // and the agreement must be ticked
        RegisterJobTest.type(done, R.id.et_confirm_new_pwd, "abc12345");
        done.findViewById(R.id.btn_register).performClick();
        assertEquals("请阅读并同意注册协议", ShadowToast.getTextOfLatestToast());
        // Neither failed check may move on: no activity is started and the confirm screen stays
        // open.
        assertTrue(shadowOf(done).getNextStartedActivity() == null && !done.isFinishing());
    }
}
