package com.baidu.waimai.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.login.RegistActivity;
import com.baidu.waimai.instadelivery.login.RegistConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    @Test
    public void registrationChecksPhoneAndPasswords() throws Exception {
        Activity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        RegisterJobTest.type(regist, R.id.et_phone, "1390000");
        regist.findViewById(R.id.btn_send_sms).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        Intent confirm = new Intent().putExtra("phone", "13900000003").putExtra("sms_code", "123456");
        Activity done = Robolectric.buildActivity(RegistConfirmActivity.class, confirm).setup().get();
        RegisterJobTest.type(done, R.id.et_new_pwd, "abc12345");
        RegisterJobTest.type(done, R.id.et_confirm_new_pwd, "abc12346");
        done.findViewById(R.id.btn_register).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // and the agreement must be ticked
        RegisterJobTest.type(done, R.id.et_confirm_new_pwd, "abc12345");
        done.findViewById(R.id.btn_register).performClick();
        assertEquals("请阅读并同意注册协议", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(done).getNextStartedActivity() == null && !done.isFinishing());
    }
}
