package com.baidu.waimai.pass;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.net.LoginCallback;
import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.helper.ConfigMap;
import com.baidu.waimai.rider.base.ui.AppUtils;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Test support: starts the stub server, points the app's own setting (ConfigMap, then
 * AppUtils.initPassAndServer and the application's initPass) at it, and waits for answers by
 * running the main looper.
 */
public final class PassStub {

    private PassStub() {
    }

    public static StubServer start() throws Exception {
        StubServer s = StubServer.start(0);
        ConfigMap.put("is_online", "0");
        ConfigMap.put("skip_https", "1");
        ConfigMap.put("server_host", "localhost");
        ConfigMap.put("server_port", String.valueOf(s.port()));
        ConfigMap.put("pass_protocol", "http");
        ConfigMap.put("pass_host", "localhost");
        ConfigMap.put("pass_port", String.valueOf(s.port()));
        AppUtils.initPassAndServer();
        BaiduRiderApplication.getInstance().initPass();
        // the pass session is process-wide: each test starts signed out
        PassManager.getInstance().clearCache();
        return s;
    }

    /** Runs the main looper until cond holds (20 s at most); returns whether it held. */
    public static boolean await(Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Whether pass signs this account in with this password (through PassService). */
    public static boolean canSignIn(String account, String password) throws Exception {
        final int[] result = new int[1];
        PassManager.getInstance().getService().loginByPwdCaptcha(account, password, "", "", new LoginCallback() {
            @Override
            public void onLogin(PassAccount a) {
                result[0] = 1;
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                result[0] = 2;
            }
        });
        await(() -> result[0] != 0);
        return result[0] == 1;
    }
}
