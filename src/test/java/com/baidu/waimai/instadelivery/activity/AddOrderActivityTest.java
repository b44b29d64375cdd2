/*
 * Drives the order form and the scan-result preview against a signed-in stub server that each test
 * starts and stops for itself. The first test waits for the pickup-time label to load, then checks
 * the toast that refuses a submit with no phone. The second builds the preview from extras and
 * checks both the fields it shows and the result it returns.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.waimai.rider.base.StubSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddOrderActivityTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server from OrdersStub.startSignedIn, and tearDown stops it.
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
        // The label is filled by an asynchronous load, so waitFor polls for the expected text. The
        // assert then repeats the check so that a failure reports the actual text.
        StubSetting.waitFor(() -> "立即取货".equals(form.mTvPickupTime.getText().toString()));
        assertEquals("立即取货", form.mTvPickupTime.getText().toString());

        // Nothing in the form was filled in before the tap, so the toast shown last must be the
        // phone refusal.
        OrdersStub.tap(form.mBtAddorderSubmit);
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
    }

    /** The scan result opens on its layout (the image loader is set up at start) and returns what it shows. */
    @Test
    public void ocrPreviewShowsAndReturnsTheScan() {
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), OcrPreviewActivity.class)
                .putExtra("phone", "13811112222").putExtra("address", "东长安街1号")
                .putExtra("poiName", "天安门").putExtra("lat", "39.9").putExtra("lng", "116.4");
        // Every value the page shows comes from the extras of the scan intent built above.
        OcrPreviewActivity preview = Robolectric.buildActivity(OcrPreviewActivity.class, scan).setup().get();
        assertEquals("天安门", preview.mTvOcrPoiName.getText().toString());
        assertEquals("13811112222", preview.mEtOcrPhone.getText().toString());

        // Using the scan should set RESULT_OK and return the phone passed in, "13811112222".
        OrdersStub.tap(preview.mBtOcrUse);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals("13811112222", shadowOf(preview).getResultIntent().getStringExtra("phone"));
    }
}
