/*
 * Checks the personal centre with a signed-in stub: the phone number shown as the name, the
 * merchant type row, the balance and price entries, and switching city. After each tap the test
 * reads the intent that tap started. The city choice is delivered back with receiveResult and then
 * checked in the shared UserInfoStore.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.activity.BalanceHomeActivity;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.activity.WebviewActivity;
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
public class MyCenterActivityTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** Home's personal centre: the merchant's info, the balance entry, the price page, switching city. */
    @Test
    public void infoBalancePricesAndCity() throws Exception {
        final MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        final TextView name = center.findViewById(R.id.tv_user_real_name);
        // The name field is filled asynchronously, so the test waits for the merchant's phone,
        // "13800000000", to appear there.
        StubSetting.waitFor(() -> "13800000000".equals(name.getText().toString()));
        assertEquals("13800000000", name.getText().toString());
        // The info row is expected to show the merchant type text.
        assertTrue(OrdersStub.shows(center.riderInfoItem, "普通商户"));

        OrdersStub.tap(center.paymentItem);
        assertEquals(BalanceHomeActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        OrdersStub.tap(center.priceItem);
        Intent web = shadowOf(center).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        // The price page is a web page whose url ends with the city price list path and which
        // carries the current city id, "131".
        assertTrue(web.getStringExtra("url").endsWith("/open/h5/citypricelist"));
        assertEquals("131", web.getStringExtra("city_id"));

        OrdersStub.tap(center.cityText);
        ShadowActivity.IntentForResult choose = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(ChooseCityActivity.class.getName(), choose.intent.getComponent().getClassName());
        // Replays the chooser's answer under request code 291, the code the centre is expected to
        // handle. It should store the new city id "289" in UserInfoStore.
        shadowOf(center).receiveResult(choose.intent, 291, new Intent().putExtra("city_id", "289").putExtra("city_name", "上海"));
        assertEquals("289", UserInfoStore.getInstance().getCityId());
    }
}
