/*
 * Checks home's one-key order entry, which is shown when the one-key flag in UserInfoStore is on.
 * It should open the settings page while no one-key shop is stored, and the order web page once
 * one is. Home is opened through HomeMapTest.open, so tearDown's closeAll destroys it before the
 * server stops.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.baidu.waimai.rider.base.store.UserInfoStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Home's one-key order entry. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyEntryTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedIn();
        // Set before home is built, so home is created with the entry turned on.
        UserInfoStore.getInstance().setOnekeyOrderEnabled(true);
    }

    @After
    public void tearDown() {
        HomeMapTest.closeAll();
        stub.stop();
    }

    @Test
    public void oneKeyOpensTheOrderPageOnceAShopIsSetElseItsSettings() throws Exception {
        HomeActivity home = HomeMapTest.open(HomeActivity.class, null);
        assertEquals(View.VISIBLE, home.mTvOnekeyOrder.getVisibility());

        home.mTvOnekeyOrder.performClick();
        assertEquals(OnekeyOrderSetActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Stores a one-key shop as a JSON string with wl_shop_id "1". The looper is idled so any
        // posted work runs before the second click.
        UserInfoStore.getInstance().setOnekeyShop("{\"wl_shop_id\":\"1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        home.mTvOnekeyOrder.performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(InstaWebviewActivity.class.getName(), page.getComponent().getClassName());
        // The order page is an InstaWebviewActivity whose EXTRA_URL ends with the one-key order
        // page path.
        assertTrue(page.getStringExtra(InstaWebviewActivity.EXTRA_URL).endsWith("/static/mobilehtml/miaosong/order.html"));
    }
}
