/*
 * Walks registration from the login screen. The register link opens RegistActivity, and a phone
 * plus the SMS code the stub recorded lead to RegistConfirmActivity. A matching password with the
 * agreement ticked then finishes it. The file also holds the next and type helpers that the other
 * pass job tests share.
 */
package com.baidu.waimai.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.activity.LoginActivity;
import com.baidu.waimai.instadelivery.login.RegistActivity;
import com.baidu.waimai.instadelivery.login.RegistConfirmActivity;
import com.baidu.waimai.pass.ui.widget.MultiModeLoginView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Register from the login screen: phone + SMS code, then the password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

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
     * Polls through PassStub.await until the activity has started another one, and returns that
     * Intent, or null after about 20 s. getNextStartedActivity removes the Intent it returns, so
     * the Intent is stored the moment it is seen.
     */
    static Intent next(Activity a) throws Exception {
        final Intent[] out = new Intent[1];
        PassStub.await(() -> (out[0] = shadowOf(a).getNextStartedActivity()) != null);
        return out[0];
    }

    /**
     * id must name an EditText on a created activity: a missing view gives a NullPointerException,
     * and any other view type a ClassCastException.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerNewPhone() throws Exception {
        String phone = "13900000001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MultiModeLoginView loginView = LoginJobTest.loginView(login);
        loginView.getFirstModeLoginView().getTvRegister().performClick();
        Intent open = next(login);
        assertEquals(RegistActivity.class.getName(), open.getComponent().getClassName());

        Activity regist = Robolectric.buildActivity(RegistActivity.class, open).setup().get();
        type(regist, R.id.et_phone, phone);
        regist.findViewById(R.id.btn_send_sms).performClick();
        assertTrue(PassStub.await(() -> stub.lastSmsCode(phone) != null));
        type(regist, R.id.et_sms_code, stub.lastSmsCode(phone));
        regist.findViewById(R.id.btn_next).performClick();
        Intent confirm = next(regist);
        assertEquals(RegistConfirmActivity.class.getName(), confirm.getComponent().getClassName());

        Activity done = Robolectric.buildActivity(RegistConfirmActivity.class, confirm).setup().get();
        type(done, R.id.et_new_pwd, "mypass123");
        type(done, R.id.et_confirm_new_pwd, "mypass123");
        // Tapping the protocol icon ticks the agreement; without it the register click is refused,
        // as PassRulesTest checks.
        done.findViewById(R.id.iv_protocol).performClick();
        done.findViewById(R.id.btn_register).performClick();
        assertTrue(PassStub.await(done::isFinishing));
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(PassStub.canSignIn(phone, "mypass123"));
    }
}
