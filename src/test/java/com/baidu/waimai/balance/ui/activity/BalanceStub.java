package com.baidu.waimai.balance.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The stub server for the balance tests, signed in as the default account, with the app pointed at it. */
final class BalanceStub {
    static final String PHONE = StubServer.DEFAULT_ACCOUNT;
    final StubServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    BalanceStub() throws Exception {
        server = StubServer.start(0);
        StubSetting.pointAt(RuntimeEnvironment.getApplication(), server);
        PassManager.getInstance().setWMUss(server.signIn(PHONE)); // the app's WMUSS cookie names the user
        UserInfoStore.getInstance().setBalanceInfo(null); // kept in memory from earlier tests
    }

    /** Starts a screen; stop() destroys it again, so no later test's events reach it. */
    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent);
        opened.add(c);
        return c.setup().get();
    }

    void stop() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that finished itself
            }
        }
        server.stop();
    }

    /** Calls the stub's API as the signed-in user (test set-up); returns data, fails on errno != 0. */
    JsonObject api(String path, String... kv) throws Exception {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            query.append(i == 0 ? "?" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        JsonObject r = JsonParser.parseString(StubSetting.stubGet(server, path + query)).getAsJsonObject();
        if (r.get("errno").getAsInt() != 0) throw new AssertionError(path + ": " + r);
        return r.has("data") && r.get("data").isJsonObject() ? r.getAsJsonObject("data") : new JsonObject();
    }

    static final String V1 = "/miaosong/v1/settlement/";

    /** Balance in yuan through a recharge the stub marks paid. */
    void credit(String yuan) throws Exception {
        JsonObject pay = JsonParser.parseString(api("/miaosong/v1/pay/recharge", "total_amount_yuan", yuan)
                .get("pay_params").getAsString()).getAsJsonObject();
        api("/stub/pay", "trade_code", pay.get("trade_code").getAsString());
    }

    void openAccount() throws Exception {
        api(V1 + "verifysettlementaccount", "name", "张三", "id_card_no", "110101199001011234");
    }

    void setPassword(String pwd) throws Exception {
        api(V1 + "setapplypwd", "pwd", pwd);
    }

    void bindCard() throws Exception {
        api(V1 + "getsmscode", "msg_type", "3");
        api(V1 + "bindbankcard", "sms_code", server.lastSmsCode(PHONE), "bank_card_no", "6222020000001234",
                "bank_code", "ICBC", "city_id", "1100", "pwd", "123456", "branch_name", "x", "branch_code", "");
    }

    /** Clicks and waits for the SMS code that asked for (one the phone had not got before). */
    String smsAfterClick(android.view.View button) throws Exception {
        final String before = server.lastSmsCode(PHONE);
        button.performClick();
        await(() -> server.lastSmsCode(PHONE) != null && !server.lastSmsCode(PHONE).equals(before));
        return server.lastSmsCode(PHONE);
    }

    /** The latest toast, after the main looper has shown what was posted. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
