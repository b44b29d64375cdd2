package com.baidu.waimai.pass;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.net.LoginCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PassSmokeTmpTest {
    @Test
    public void login() throws Exception {
        StubServer s = StubServer.start(0);
        try {
            PassManager.getInstance().init(new PassConfiguration.Builder(RuntimeEnvironment.getApplication())
                    .setScheme("http").setHost("localhost").setPort(s.port()).setPlatform("wuliub").build());
            assertNotNull(PassManager.getInstance().getService());
            final PassAccount[] got = new PassAccount[1];
            final String[] err = new String[1];
            PassManager.getInstance().getService().loginByPwdCaptcha("13800000000", "stub123456", "", "", new LoginCallback() {
                @Override public void onLogin(PassAccount a) { got[0] = a; }
                @Override public void onFail(int no, String msg) { err[0] = no + msg; }
            });
            for (int i = 0; i < 100 && got[0] == null && err[0] == null; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
            assertNull(err[0]);
            assertFalse(PassManager.getInstance().getWMUss().isEmpty());
            assertFalse(PassManager.getInstance().getSToken("wuliub").isEmpty());
        } finally { s.stop(); }
    }
}
