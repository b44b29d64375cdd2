package com.baidu.waimai.instadelivery.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.provider.Settings;

import com.baidu.waimai.link.HostService;
import com.baidu.waimai.link.model.ConfigModel;
import com.baidu.waimai.polymerpush.PolymerPushMsgClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;

/**
 * Push jobs against the stub's push service: binding (DuPushMsgClient.start -> pushconf -> link's
 * HostService binds and connects its websocket -> polymerpush's devicebind -> user and tags), a
 * message the stub sends on the websocket reaching DuPushMsgReceiver's notification, and link's
 * keep-alive (ping timer, restart alarm).
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private static final String UID = "10001";

    private StubServer stub;
    private Application app;

    @Before
    public void setUp() throws Exception {
        stub = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // the setting: link's host and port (manifest meta-data) point at the stub
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.metaData.putString("com.baidu.waimai.link.host", "localhost");
        info.metaData.putInt("com.baidu.waimai.link.port", stub.port());
        // a fresh process on the same device: no push state left by an earlier test
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "push-test-device");
        DuPushMsgClient.isDeviceBound = false;
        DuPushMsgClient.isUserBound = false;
        DuPushMsgClient.isTagSet = false;
        PolymerPushMsgClient.unbindDevice(app, "1006");
        Field bound = HostService.class.getDeclaredField("mDeviceBind");
        bound.setAccessible(true);
        ((AtomicBoolean) bound.get(null)).set(false);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** Starts push as the app does once signed in, running link's service as the system would. */
    private void bind() throws Exception {
        DuPushMsgClient.start(app, UID);
        final Intent[] host = new Intent[1];
        await(() -> (host[0] = shadowOf(app).getNextStartedService()) != null);
        Robolectric.buildService(HostService.class, host[0]).create().startCommand(0, 1);
        await(() -> DuPushMsgClient.isUserBound && DuPushMsgClient.isTagSet);
    }

    @Test
    public void bindsDeviceUserAndTags() throws Exception {
        bind();
        // the stub bound link's channel, then polymerpush's device with that channel's id, then the user
        JsonObject device = stub.devices().get(0).getAsJsonObject();
        assertEquals(UID, device.get("uid").getAsString());
        String channel = device.get("channel_id").getAsString();
        assertEquals(channel, JsonParser.parseString(device.get("push_service").getAsString()).getAsJsonObject().get("wm").getAsString());
    }

    @Test
    public void stubMessageBecomesNotification() throws Exception {
        bind();
        final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> stub.push(UID, "{\"alert_title\":\"已接单\",\"content\":\"订单1：骑士已接单\",\"bid\":\"42\","
                + "\"url\":\"instadelivery://native?pageName=orderDetail&orderId=42\"}") > 0);
        await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("已接单", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("订单1：骑士已接单", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // tapping it opens the order the message names; link acked the arrival (status 6)
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("42", tap.getStringExtra("order_id"));
        assertTrue(stub.acks().toString().contains("\\\"status\\\":6"));
    }

    @Test
    public void keepsTheLinkAlive() throws Exception {
        bind();
        // the ping timer: a ping at once, the next one a heart beat later (the stub answers each)
        await(() -> pings() >= 1);
        final int first = pings();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConfigModel.DEF_HEART_BEAT));
        await(() -> pings() > first);
        // the restart alarm brings the service back every server timeout
        ScheduledAlarm restart = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertEquals(ConfigModel.DEF_SERVER_TIMEOUT, restart.getIntervalMs());
        assertEquals(HostService.class.getName(), shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
    }

    private int pings() {
        return stub.devices().get(0).getAsJsonObject().get("pings").getAsInt();
    }

    private static void await(Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
