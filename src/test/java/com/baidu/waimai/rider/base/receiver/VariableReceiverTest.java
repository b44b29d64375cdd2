/*
 * Checks under Robolectric that a broadcast to VariableReceiver, with a Bundle under
 * "com.baidu.waimai.data", copies known settings into ConfigMap. With the online flag set,
 * SERVER_URL, SERVER_PORT and the H5 host URL come out as the fixed online values rather than the
 * host and port just sent. The broadcast goes through the application. The main looper must be
 * idled before the assertions read this static state.
 */
package com.baidu.waimai.rider.base.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.helper.ConfigMap;
import com.baidu.waimai.rider.base.net.RiderNetInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VariableReceiverTest {

    /** Only known keys are taken, and with is_online other than "0" the hosts of the stub are not used
     * and requests go over https. */
    @Test
    public void onlineSettingIgnoresTheLocalHosts() {
        BaiduRiderApplication app = BaiduRiderApplication.getInstance();
        Bundle data = new Bundle();
        data.putString("is_online", "1");
        data.putString("server_host", "localhost");
        data.putString("server_port", "8080");
        data.putString("unknown_key", "x");
        Intent intent = new Intent(app, VariableReceiver.class);
        intent.putExtra("com.baidu.waimai.data", data);
        app.sendBroadcast(intent);
        // The broadcast is only queued on the main looper, so idling it delivers the intent to
        // VariableReceiver before any assertion runs.
        shadowOf(Looper.getMainLooper()).idle();

        // server_host is still stored in ConfigMap, even though the URL checked below does not
        // take it.
        assertEquals("localhost", ConfigMap.get("server_host"));
        assertFalse(ConfigMap.containsKey("unknown_key"));
        assertEquals("api.rider.example", RiderNetInterface.SERVER_URL);
        assertEquals("", RiderNetInterface.SERVER_PORT);
        assertEquals("https://api.rider.example", app.getNetInterface().getH5HostUrl());
    }
}
