/*
 * Runs home for a signed-in merchant whose shop is registered near a mock device location. It
 * checks locating, the long-press pickup, the banner, minute polling, receiver pricing and exit on
 * a double back press. Its static helpers are shared with other tests: startAtShop and stopAtShop
 * bracket a test, open builds a screen and records it in OPENED, closeAll destroys the recorded
 * screens, and openHome returns home once it has settled. stopAtShop closes the screens before it
 * stops the server.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.waimai.instadelivery.model.MapSugListModel;
import com.baidu.waimai.instadelivery.model.ReceiveAddress;
import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.activity.WebviewActivity;
import com.baidu.waimai.rider.base.ui.EventPoster;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The home map as a signed-in merchant sees it. */
@RunWith(RobolectricTestRunner.class)
public class HomeMapTest {
    /**
     * Used both as the registered shop address and as the mock location's address. Home's pickup
     * text starting with it is taken as the sign that locating has finished.
     */
    static final String SHOP_ADDRESS = "北京市西城区西单北大街120号";
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = startAtShop();
    }

    @After
    public void tearDown() {
        stopAtShop(stub);
    }

    /** A signed-in merchant with the 西单 shop, the device located beside it. */
    static StubServer startAtShop() throws Exception {
        StubServer stub = OrdersStub.startSignedIn();
        // Calls the stub's addshop path with the shop's name, phone, city 131, encoded address and
        // coordinates 39.9100, 116.3740.
        StubSetting.stubGet(stub, "/app/addshop?name=" + OrdersStub.enc("西单小店") + "&phone=13800000000&city_id=131&address="
                + OrdersStub.enc(SHOP_ADDRESS) + "&shop_latitude=39.9100&shop_longitude=116.3740");
        // The device is placed 0.0005 degrees from the shop on each axis, close enough that the
        // shop is the one nearby shop.
        LocationClient.setMockLocation(39.9105, 116.3745, "北京", "131", SHOP_ADDRESS);
        return stub;
    }

    /** Closes the screens a test opened, forgets the mock location and stops the stand-in. */
    static void stopAtShop(StubServer stub) {
        // Order: screens are closed, the location is cleared, and then the server is stopped.
        closeAll();
        LocationClient.clearMockLocation();
        stub.stop();
    }

    /** Screens a test opened; closeAll destroys them, so none stays subscribed to the events of the next test. */
    static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Callers pass null for a screen opened on its own, or an intent recorded from another screen.
     */
    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // ButterKnife turns clicks back on from a posted task, which an earlier test may have left unrun
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so that closeAll can destroy the screen after the test.
        OPENED.add(controller);
        return controller.get();
    }

    /**
     * Must run at the end of each test that opens screens through open.
     */
    static void closeAll() {
        // runs what the screens left queued, e.g. ButterKnife re-enabling clicks after a debounced one
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : OPENED) {
            try {
                // Steps each screen down from the resumed state that setup left it in. One that is
                // already finished throws; the catch skips it so the remaining screens still
                // close.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        // Cleared so the next test starts with no controllers recorded.
        OPENED.clear();
    }

    /** Home as the app opens it: located, with the nearby shops loaded. */
    static HomeActivity openHome() throws Exception {
        final HomeActivity home = open(HomeActivity.class, null);
        // A prefix match, because the text may carry more after the address.
        StubSetting.waitFor(() -> home.mTvStartAddress.getText().toString().startsWith(SHOP_ADDRESS));
        // the pickup's own delivery answer (no receiver yet) hides the order area; a test's receiver then
        // starts a new request rather than replacing this one in flight
        StubSetting.waitFor(() -> home.mBtnPlaceOrder.getVisibility() == View.GONE);
        return home;
    }

    /**
     * Counts only overlays that are Markers, so other overlay types on the map do not count.
     */
    static int markers(HomeActivity home) {
        int n = 0;
        for (Overlay o : home.baiduMap.getOverlays()) {
            if (o instanceof Marker) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void locatingMakesTheNearestShopThePickupAndMarksTheShops() throws Exception {
        HomeActivity home = openHome();
        assertTrue(home.mTvStartAddress.getText().toString().startsWith(SHOP_ADDRESS));
        // Exactly one nearby shop: the one registered in startAtShop.
        assertEquals(1, home.mapDataManager.getNearShops().size());
        assertTrue(markers(home) >= 1);
        // Home's location layer should carry the mock latitude, 39.9105, within 1e-6.
        assertEquals(39.9105, home.baiduMap.getLocationData().latitude, 1e-6);
        assertEquals("a pickup alone is no range error", View.GONE, home.mNotSupportInfo.getVisibility());
    }

    @Test
    public void longPressSetsThePickupToThePlacePressed() throws Exception {
        final HomeActivity home = openHome();
        // A long press at 39.9087, 116.4597 should resolve to the place the stub names for that
        // point, and the shop's latitude is kept as the string "39.9087".
        home.onMapLongClick(new LatLng(39.9087, 116.4597));
        StubSetting.waitFor(() -> "国贸商城".equals(home.mTvStartAddress.getText().toString()));
        assertEquals("国贸商城", home.mTvStartAddress.getText().toString());
        assertEquals("39.9087", home.startShop.getShop_latitude());
    }

    @Test
    public void bannerIsShownOpensItsPageAndCloses() throws Exception {
        final HomeActivity home = openHome();
        StubSetting.waitFor(() -> home.mFlBanner.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.mRlBannerLayout.getVisibility());

        // The banner's first page is clicked; it should open a WebviewActivity whose url contains
        // "/h5/".
        home.mHomeBanner.getViewPager().getChildAt(0).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("/h5/"));

        home.mIvBannerClose.performClick();
        assertEquals(View.GONE, home.mFlBanner.getVisibility());
        // Runs what closing the banner posted before the notice icon is tapped to reopen it.
        shadowOf(Looper.getMainLooper()).idle();
        home.mIvBannerNotice.performClick();
        assertEquals(View.VISIBLE, home.mFlBanner.getVisibility());
    }

    @Test
    public void pollingEveryMinuteShowsTheRunningOrders() throws Exception {
        HomeActivity home = openHome();
        assertEquals(View.GONE, home.mTvNewOrder.getVisibility());
        String id = OrdersStub.createOrder(stub, "张三");
        // The order is created first, then the clock is advanced 60 seconds so the poll runs once
        // and sees it, giving the count "1".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        StubSetting.waitFor(() -> home.mTvNewOrder.getVisibility() == View.VISIBLE);
        assertEquals("1", home.mTvOrderNumber.getText().toString());
        assertEquals(View.VISIBLE, home.mTvNewOrder.getVisibility());
        // the tip shows the order's newest notice and opens its detail
        home.mTvNewOrder.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tip opens the detail of the order created above, matched by its id.
        assertEquals(id, detail.getStringExtra("order_id"));
    }

    @Test
    public void receiverGivesDeliveryInfoAndThePriceTip() throws Exception {
        final HomeActivity home = openHome();
        MapSugListModel place = new MapSugListModel("国贸商城", "", "116.4597", "39.9087");
        // Posts the receiver straight to home through EventPoster under code 37, with no search
        // page. The place lies at 39.9087, 116.4597 in city 131.
        EventPoster.postWithData(37, new ReceiveAddress(null, place, true, "131", "北京"));
        StubSetting.waitFor(() -> home.mTvOrderMoney.getText().toString().contains("元"));
        assertEquals(View.VISIBLE, home.mLlOrderDetail.getVisibility());
        assertTrue(home.mTvOrderMoney.getText().toString().contains("元"));
        // Once a price has arrived, the order button should be enabled.
        assertTrue(home.mBtnPlaceOrder.isEnabled());

        home.mLlPrice.performClick();
        assertEquals(View.VISIBLE, home.mPrimiumviewTip.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        HomeActivity home = openHome();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // 2100 ms is past the two-second window, so the second press starts a new window instead
        // of exiting. The third press, inside that window, finishes home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse("a press after the window starts over", home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}
