package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.net.LoginCallback;
import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.model.LoginConfigModel;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

import stubserver.StubServer;

/** A stub with the default merchant signed in (through the pass service) and Beijing chosen. */
final class OrdersStub {
    private OrdersStub() {
    }

    static StubServer startSignedIn() throws Exception {
        StubServer stub = startSignedInNoCity();
        UserInfoStore.getInstance().saveCity("北京", "131");
        return stub;
    }

    static StubServer startSignedInNoCity() throws Exception {
        freshUserInfoStore();
        StubServer stub = StubServer.start(0);
        StubSetting.pointAt(RuntimeEnvironment.getApplication(), stub);
        final PassAccount[] account = new PassAccount[1];
        PassManager.getInstance().getService().loginByPwdCaptcha(StubServer.DEFAULT_ACCOUNT, StubServer.DEFAULT_PASSWORD,
                "", "", new LoginCallback() {
                    @Override
                    public void onLogin(PassAccount a) {
                        account[0] = a;
                    }

                    @Override
                    public void onFail(int no, String msg) {
                    }
                });
        StubSetting.waitFor(() -> account[0] != null);
        JsonObject info = data(StubSetting.stubGet(stub, "/miaosong/user/info"));
        UserInfoStore.getInstance().saveLoginInfo(new Gson().fromJson(info, LoginConfigModel.class));
        return stub;
    }

    /**
     * As in a fresh process: the one UserInfoStore of the JVM reads this test's preferences and holds
     * nothing (sign-in, city, one-key shop, location) left by an earlier test class.
     */
    static void freshUserInfoStore() throws Exception {
        java.lang.reflect.Constructor<UserInfoStore> c = UserInfoStore.class.getDeclaredConstructor();
        c.setAccessible(true);
        UserInfoStore fresh = c.newInstance();
        for (java.lang.reflect.Field f : UserInfoStore.class.getDeclaredFields()) {
            if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                f.set(UserInfoStore.getInstance(), f.get(fresh));
            }
        }
    }

    /** An order paid from the (empty) balance at no charge, as the order form would send it. */
    static String createOrder(StubServer stub, String receiver) throws Exception {
        String q = "user_poi_name=" + enc("国贸商城") + "&user_address=" + enc("北京市朝阳区建国门外大街1号")
                + "&user_latitude=39.9087&user_longitude=116.4597&user_name=" + enc(receiver)
                + "&user_phone=13900000001&final_price_cent=0&order_pay_method=1&shop_name=" + enc("西单小店")
                + "&shop_phone=13800000000&shop_address=" + enc("北京市西城区西单北大街120号")
                + "&shop_lat=39.9100&shop_lng=116.3740&city_id=131&shop_price_yuan=0&remark=" + enc("轻放");
        return data(StubSetting.stubGet(stub, "/miaosong/v1/order/create?" + q)).get("order_id").getAsString();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    static void tap(android.view.View v) {
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Whether any TextView under the view shows text containing the given part. */
    static boolean shows(android.view.View v, String part) {
        if (v instanceof android.widget.TextView && String.valueOf(((android.widget.TextView) v).getText()).contains(part)) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the dialog shown last. */
    static boolean dialogShows(String part) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), part);
    }

    static JsonObject data(String envelope) {
        return new JsonParser().parse(envelope).getAsJsonObject().getAsJsonObject("data");
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }
}
