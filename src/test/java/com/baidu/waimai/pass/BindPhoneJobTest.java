/*
 * Binds a phone for a signed-in user on BindingPhoneActivity against the pass stub. The test reads
 * back the SMS code the stub records for the typed number and enters it. The screen must then
 * finish with a success toast and hand the number back to its caller.
 */
package com.baidu.waimai.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.activity.BindingPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Bind a phone: SMS code with the countdown, then bind. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneJobTest {

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = PassStub.start();
        // opened from the settings of a signed-in user
        LoginJobTest.signIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void bindNewPhone() throws Exception {
        String phone = "13700000002";
        Activity bind = Robolectric.buildActivity(BindingPhoneActivity.class).setup().get();
        RegisterJobTest.type(bind, R.id.et_bind_phone, phone);
        Button send = (Button) bind.findViewById(R.id.btn_send_sms);
        send.performClick();
        // The stub keeps the last code sent to each phone, which is how the test learns the code a
        // user would receive.
        assertTrue(PassStub.await(() -> stub.lastSmsCode(phone) != null));
        // counting down: the button can't send again
        assertTrue(PassStub.await(() -> !send.isEnabled()));

        RegisterJobTest.type(bind, R.id.et_sms_code, stub.lastSmsCode(phone));
        bind.findViewById(R.id.tv_next).performClick();
        assertTrue(PassStub.await(bind::isFinishing));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The bound number comes back in the result intent under the key phoneNume, with result
        // code 201.
        assertEquals(201, shadowOf(bind).getResultCode());
        assertEquals(phone, shadowOf(bind).getResultIntent().getStringExtra("phoneNume"));
    }
}
