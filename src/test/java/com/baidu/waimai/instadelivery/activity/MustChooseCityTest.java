package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.baidu.waimai.rider.base.store.UserInfoStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MustChooseCityTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedInNoCity();
        // The store is one object for the whole run: a city an earlier test chose is dropped here.
        java.lang.reflect.Field prefs = UserInfoStore.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(UserInfoStore.getInstance())).edit().remove("city_name").remove("city_id").commit();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** With no city chosen yet, my centre sends the merchant to the city screen that cannot be left. */
    @Test
    public void noCityAsksForOne() throws Exception {
        MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        ShadowActivity.IntentForResult must = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(MustChooseCityActivity.class.getName(), must.intent.getComponent().getClassName());
        assertEquals(291, must.requestCode);
    }
}
