/*
 * Signs in through LoginActivity's MultiModeLoginView against the pass stub, in SMS-code mode and
 * in password mode. It checks the resulting tokens and that the screen closes. The static helpers
 * loginView, signInWithPassword and signIn are shared with other tests. BindPhoneJobTest, for one,
 * calls signIn to start from a signed-in user.
 */
package com.baidu.waimai.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.activity.AccountValidateActivity;
import com.baidu.waimai.instadelivery.activity.LoginActivity;
import com.baidu.waimai.instadelivery.activity.ModifyPwdActivity;
import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.baidu.waimai.pass.ui.widget.MultiModeLoginView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Sign in on LoginActivity, by password and by SMS code; the tokens are kept. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private StubServer stub;
    private LoginActivity activity;
    private MultiModeLoginView loginView;

    @Before
    public void setUp() throws Exception {
        stub = PassStub.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each test gets a fresh login screen, and its login view is found once here and reused.
        loginView = loginView(activity);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private void assertSignedIn() throws Exception {
        // Sign-in finishes asynchronously, so the login flag is awaited before the tokens are
        // read.
        assertTrue(PassStub.await(() -> PassManager.getInstance().isLogin()));
        // what the app's requests send as the WMUSS and WMSTOKEN cookies
        assertFalse(PassManager.getInstance().getWMUss().isEmpty());
        assertFalse(PassManager.getInstance().getSToken("wuliub").isEmpty());
        // the app then loads the user's info with them and closes the login screen
        assertTrue(PassStub.await(activity::isFinishing));
    }

    static MultiModeLoginView loginView(LoginActivity a) {
        // The login view is expected as the first child of multi_mode_container, and the cast
        // fails if another view is placed first.
        return (MultiModeLoginView) ((ViewGroup) a.findViewById(R.id.multi_mode_container)).getChildAt(0);
    }

    /** Types the default account into the password tab and taps login. */
    static void signInWithPassword(MultiModeLoginView loginView) {
        // The second mode is the password one, and its tab is tapped before its fields are used.
        loginView.getSecondModeTv().performClick();
        MixLoginView pwd = loginView.getSecondModeLoginView();
        pwd.getEtUsername().setText(StubServer.DEFAULT_ACCOUNT);
        pwd.getEtPassword().setText(StubServer.DEFAULT_PASSWORD);
        pwd.getBtnLogin().performClick();
    }

    /** Signs in on a new login screen, as a user does before opening the settings. */
    static void signIn() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signInWithPassword(loginView(a));
        // Returns only after the login screen finishes, so callers start from a completed sign-in.
        assertTrue(PassStub.await(a::isFinishing));
    }

    @Test
    public void signInWithPassword() throws Exception {
        signInWithPassword(loginView);
        assertSignedIn();
    }

    @Test
    public void signInWithSmsCode() throws Exception {
        // The SMS mode is the first one and is used without a tab tap.
        MixLoginView sms = loginView.getFirstModeLoginView();
        sms.getEtUsername().setText(StubServer.DEFAULT_ACCOUNT);
        sms.getBtnSendSms().performClick();
        // The send button turning disabled marks the countdown. The code is then read from what
        // the stub recorded for the account.
        assertTrue(PassStub.await(() -> !sms.getBtnSendSms().isEnabled()));
        sms.getEtSmsCode().setText(stub.lastSmsCode(StubServer.DEFAULT_ACCOUNT));
        sms.getBtnLogin().performClick();
        assertSignedIn();
    }

    /** A weak password: sign-in asks for an SMS check (AccountValidateActivity type 1), then a new password. */
    @Test
    public void weakPasswordLeadsToModifyPassword() throws Exception {
        // The stub is given an extra account with a weak password, so sign-in takes the validation
        // path.
        stub.addAccount("13900000002", "123456");
        loginView.getSecondModeTv().performClick();
        MixLoginView pwd = loginView.getSecondModeLoginView();
        pwd.getEtUsername().setText("13900000002");
        pwd.getEtPassword().setText("123456");
        pwd.getBtnLogin().performClick();
        assertTrue(PassStub.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent validate = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountValidateActivity.class.getName(), validate.getComponent().getClassName());
        // The type extra must be 1, the SMS check; 0 is the default when the extra is missing.
        assertEquals(1, validate.getIntExtra("type", 0));

        AccountValidateActivity check = Robolectric.buildActivity(AccountValidateActivity.class, validate).setup().get();
        // No send tap is made here, because opening the check screen is expected to request the
        // code itself.
        assertTrue(PassStub.await(() -> stub.lastSmsCode("13900000002") != null));
        ((EditText) check.findViewById(R.id.et_sms_code)).setText(stub.lastSmsCode("13900000002"));
        check.findViewById(R.id.btn_next).performClick();
        assertTrue(PassStub.await(() -> shadowOf(check).peekNextStartedActivity() != null));
        assertEquals(ModifyPwdActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }
}
