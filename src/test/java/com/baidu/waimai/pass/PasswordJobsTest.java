/*
 * Drives the password flows against a stub started for each test. Forgot password goes from the
 * login screen through the account check and the SMS check to a reset. Modify password and set
 * password both run on a session handed to pass directly. Each step fills fields with type,
 * clicks, takes the Intent the screen starts from next, and builds the next activity from that
 * Intent, so extras pass along as they do in the app. Each flow ends with canSignIn showing the
 * stub accepts the new password.
 */
package com.baidu.waimai.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.activity.AccountValidateActivity;
import com.baidu.waimai.instadelivery.activity.LoginActivity;
import com.baidu.waimai.instadelivery.activity.ModifyPwdActivity;
import com.baidu.waimai.instadelivery.activity.ResetPwdActivity;
import com.baidu.waimai.instadelivery.login.ForgetPwdActivity;
import com.baidu.waimai.instadelivery.login.PassSetPwdActivity;
import com.baidu.waimai.pass.ui.widget.MultiModeLoginView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Forgot password -> SMS check -> reset password, modify password, set password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest {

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
     * Both helpers reuse RegisterJobTest's, so filling fields and following screens behave the
     * same in every job test.
     */
    private static void type(Activity a, int id, String text) {
        RegisterJobTest.type(a, id, text);
    }

    private static Intent next(Activity a) throws Exception {
        return RegisterJobTest.next(a);
    }

    /** Signs the default account in at the stub and hands its WMUSS to pass, as a login leaves it. */
    private void signedIn() {
        // The stub creates the session and returns its WMUSS, and setWMUss stores it in pass, so
        // the screens below act as signed in without going through the login UI.
        PassManager.getInstance().setWMUss(stub.signIn(StubServer.DEFAULT_ACCOUNT));
    }

    @Test
    public void forgotPasswordResetsItThroughSmsCheck() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MultiModeLoginView loginView = LoginJobTest.loginView(login);
        // The forgot-password link is on the first mode's view, so no mode switch is needed,
        // unlike the password form in PassRulesTest.
        loginView.getFirstModeLoginView().getTvForgetPwd().performClick();
        Intent open = next(login);
        assertEquals(ForgetPwdActivity.class.getName(), open.getComponent().getClassName());

        Activity forget = Robolectric.buildActivity(ForgetPwdActivity.class, open).setup().get();
        type(forget, R.id.et_phone, StubServer.DEFAULT_ACCOUNT);
        // The captcha field gets a fixed value; the flow goes on only if the stub accepts it.
        type(forget, R.id.et_captcha, "abcd");
        forget.findViewById(R.id.btn_validate_account).performClick();
        Intent validate = next(forget);
        assertEquals(AccountValidateActivity.class.getName(), validate.getComponent().getClassName());

        Activity check = Robolectric.buildActivity(AccountValidateActivity.class, validate).setup().get();
        // Nothing is clicked before this wait, so the validate screen requests the code on start.
        // The test waits until the stub has recorded a code for the account, then types that code
        // back.
        assertTrue(PassStub.await(() -> stub.lastSmsCode(StubServer.DEFAULT_ACCOUNT) != null));
        type(check, R.id.et_sms_code, stub.lastSmsCode(StubServer.DEFAULT_ACCOUNT));
        check.findViewById(R.id.btn_next).performClick();
        Intent reset = next(check);
        assertEquals(ResetPwdActivity.class.getName(), reset.getComponent().getClassName());

        Activity resetPwd = Robolectric.buildActivity(ResetPwdActivity.class, reset).setup().get();
        type(resetPwd, R.id.et_new_pwd, "newpass88");
        type(resetPwd, R.id.et_confirm_new_pwd, "newpass88");
        resetPwd.findViewById(R.id.btn_reset).performClick();
        // Finishing is the success signal. The toast is read only after it, and the final check
        // signs in at the stub with the new password.
        assertTrue(PassStub.await(resetPwd::isFinishing));
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(PassStub.canSignIn(StubServer.DEFAULT_ACCOUNT, "newpass88"));
    }

    @Test
    public void modifyPassword() throws Exception {
        signedIn();
        Activity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        type(modify, R.id.et_old_pwd, StubServer.DEFAULT_PASSWORD);
        type(modify, R.id.et_new_pwd, "changed99");
        type(modify, R.id.et_confirm_new_pwd, "changed99");
        modify.findViewById(R.id.btn_modify).performClick();
        assertTrue(PassStub.await(modify::isFinishing));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // the session ends with the old password: sign in again, with the new one
        assertFalse(PassManager.getInstance().isLogin());
        assertTrue(PassStub.canSignIn(StubServer.DEFAULT_ACCOUNT, "changed99"));
    }

    @Test
    public void setPassword() throws Exception {
        // Set password runs on the same kind of session. Besides the toast, success means
        // LoginActivity is started next, which is read through the activity's shadow.
        signedIn();
        Activity set = Robolectric.buildActivity(PassSetPwdActivity.class).setup().get();
        type(set, R.id.et_new_pwd, "firstpass1");
        type(set, R.id.et_confirm_new_pwd, "firstpass1");
        set.findViewById(R.id.btn_reset).performClick();
        assertTrue(PassStub.await(set::isFinishing));
        assertEquals("设置密码成功，请重新登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PassStub.canSignIn(StubServer.DEFAULT_ACCOUNT, "firstpass1"));
    }
}
