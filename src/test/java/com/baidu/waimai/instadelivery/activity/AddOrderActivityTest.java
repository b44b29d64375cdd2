package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;

import com.baidu.waimai.rider.base.StubSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddOrderActivityTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** The order form loads its pickup times, and refuses to submit without the recipient's phone. */
    @Test
    public void submitWithoutPhoneIsRefused() throws Exception {
        final AddOrderActivity form = Robolectric.buildActivity(AddOrderActivity.class).setup().get();
        StubSetting.waitFor(() -> "立即取货".equals(form.mTvPickupTime.getText().toString()));
        assertEquals("立即取货", form.mTvPickupTime.getText().toString());

        OrdersStub.tap(form.mBtAddorderSubmit);
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
    }
}
