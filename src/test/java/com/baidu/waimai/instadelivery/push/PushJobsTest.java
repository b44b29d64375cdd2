package com.baidu.waimai.instadelivery.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.provider.Settings;

import com.baidu.waimai.instadelivery.activity.HomeActivity;
import com.baidu.waimai.link.Constants;
import com.baidu.waimai.link.HostService;
import com.baidu.waimai.link.model.ConfigModel;
import com.baidu.waimai.link.model.WsBaseModel;
import com.baidu.waimai.link.net.LinkNetInterface;
import com.baidu.waimai.polymerpush.PolymerPushMsgClient;
import com.baidu.waimai.polymerpush.http.PolymerPushNetInterface;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.model.LoginConfigModel;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;

/**
 * Push jobs against the stub's push service: binding (DuPushMsgClient.start -> pushconf -> link's
 * HostService binds and connects its websocket -> polymerpush's devicebind -> user and tags), an
 * order's status message that the stub sends on the websocket reaching DuPushMsgReceiver's
 * notification, and link's
 * keep-alive (ping timer, restart alarm).
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private static final String UID = "10001"; // the stub's default account

    private StubServer stub;
    private Application app;
    private ActivityController<HomeActivity> home;
    private ServiceController<HostService> host;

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
        reset(HostService.class, "mDeviceBind", new AtomicBoolean(false));
        reset(LinkNetInterface.class, "mInstance", null);
        reset(PolymerPushNetInterface.class, "mInstance", null);
        PolymerPushMsgClient.unbindDevice(app, "1006");
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.pause().stop().destroy();
        }
        if (host != null) {
            host.destroy();
        }
        stub.stop();
    }

    private static void reset(Class<?> c, String field, Object value) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Signs the default account in and opens the home screen, which starts push for the signed-in
     * user; link's service is run as the system would.
     */
    private void bind() throws Exception {
        StubSetting.pointAt(app, stub);
        PassManager.getInstance().setWMUss(stub.signIn(StubServer.DEFAULT_ACCOUNT));
        JsonObject info = JsonParser.parseString(StubSetting.stubGet(stub, "/miaosong/user/info")).getAsJsonObject();
        UserInfoStore.getInstance().saveLoginInfo(new Gson().fromJson(info.get("data"), LoginConfigModel.class));
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        host = Robolectric.buildService(HostService.class, started[0]).create().startCommand(0, 1);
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
    public void orderStatusPushBecomesNotification() throws Exception {
        bind();
        await(() -> stub.devices().get(0).getAsJsonObject().get("connected").getAsBoolean());
        // an order of the signed-in user, then the stub's rider accepts it: the stub pushes the change
        String order = JsonParser.parseString(StubSetting.stubGet(stub, "/miaosong/v1/order/create?user_address=A1"
                + "&user_phone=13900000001&order_pay_method=1&final_price_cent=0")).getAsJsonObject()
                .getAsJsonObject("data").get("order_id").getAsString();
        StubSetting.stubGet(stub, "/stub/advance?order_id=" + order);
        final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("已接单", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("已接单"));
        // tapping it opens that order; link acked the arrival (status 6)
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(order, tap.getStringExtra("order_id"));
        assertTrue(stub.acks().toString().contains("\\\"status\\\":6"));
        // the message went to this app alone, and no later receiver can read it back
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (Constants.ACTION_PASSTHROUGH_MESSAGE.equals(sent.getAction())) {
                assertEquals(app.getPackageName(), sent.getPackage());
            }
        }
        assertNull(app.registerReceiver(null, new IntentFilter(Constants.ACTION_PASSTHROUGH_MESSAGE)));
    }

    /** A notification whose tap the message gives as an intent URI opens browsable pages only. */
    @Test
    public void intentUriNotificationOpensBrowsablePagesOnly() throws Exception {
        host = Robolectric.buildService(HostService.class).create();
        String json = "{\"msg_type\":\"2\",\"mid\":\"1\",\"is_notice\":\"1\",\"notify_foreground\":\"1\","
                + "\"notify_effect\":\"2\",\"intent_uri\":\"intent:#Intent;component=" + app.getPackageName()
                + "/com.baidu.waimai.instadelivery.activity.OrderDetailActivity;end\"}";
        Method arrived = HostService.class.getDeclaredMethod("onMessageArrived", WsBaseModel.class, String.class);
        arrived.setAccessible(true);
        arrived.invoke(host.get(), WsBaseModel.fromJson(json), json);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertNull(tap.getComponent());
        assertTrue(tap.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void keepsTheLinkAlive() throws Exception {
        bind();
        // the ping timer pings the stub (which answers) once a heart beat
        await(() -> stub.devices().get(0).getAsJsonObject().get("connected").getAsBoolean());
        final int before = pings();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConfigModel.DEF_HEART_BEAT));
            return pings() >= before + 2;
        });
        // the restart alarm brings the service back every server timeout
        ScheduledAlarm restart = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertEquals(ConfigModel.DEF_SERVER_TIMEOUT, restart.getIntervalMs());
        assertEquals(HostService.class.getName(), shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
    }

    private int pings() {
        return stub.devices().get(0).getAsJsonObject().get("pings").getAsInt();
    }

    private static void await(Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
