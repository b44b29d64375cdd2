/*
 * Checks the rider map for an accepted order. RiderLocationActivity.launch is called from a plain
 * Activity only to capture the intent it starts. The map activity built from that intent must end
 * up with three overlays, and the third is read as the rider marker. After one more advance and a
 * refresh, that marker's latitude must equal the midpoint of the shop and receiver latitudes that
 * createOrder sends.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.mapapi.map.Marker;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.StubSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RiderLocationActivityTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** The detail's rider-map link: shop, receiver and rider markers once the map has loaded; refresh moves the rider. */
    @Test
    public void showsShopUserAndRider() throws Exception {
        String id = OrdersStub.createOrder(stub, "张三");
        StubSetting.stubGet(stub, "/stub/advance?order_id=" + id);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        RiderLocationActivity.launch(detail, id);
        Intent launched = shadowOf(detail).getNextStartedActivity();
        final RiderLocationActivity map = Robolectric.buildActivity(RiderLocationActivity.class, launched).setup().get();
        // Polls until all three markers are on the map; index 2 is read as the rider below.
        StubSetting.waitFor(() -> map.baiduMap.getOverlays().size() == 3);
        assertEquals(3, map.baiduMap.getOverlays().size());
        double riderLat = ((Marker) map.baiduMap.getOverlays().get(2)).getPosition().latitude;
        // After one advance, the rider sits at the shop latitude 39.9100.
        assertEquals(39.9100, riderLat, 1e-6);

        StubSetting.stubGet(stub, "/stub/advance?order_id=" + id);
        map.findViewById(R.id.bt_rider_location_refresh).performClick();
        // Polls until the refresh has moved the marker, then checks that it lies halfway: (39.9100
        // + 39.9087) / 2 = 39.90935.
        StubSetting.waitFor(() -> ((Marker) map.baiduMap.getOverlays().get(2)).getPosition().latitude != 39.9100);
        assertEquals((39.9100 + 39.9087) / 2, ((Marker) map.baiduMap.getOverlays().get(2)).getPosition().latitude, 1e-6);
    }
}
