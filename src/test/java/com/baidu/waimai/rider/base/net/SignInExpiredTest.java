/*
 * Checks how a RiderCallBack bound to a screen handles the server's not-signed-in answer to the
 * balance request. The callback is built with the activity itself. The test expects a prompt
 * dialog with the sign-in title rather than a call to onResultFailure. Clicking the dialog's
 * negative view must then finish the screen.
 */
package com.baidu.waimai.rider.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.activity.UploadWoodyActivity;
import com.baidu.waimai.rider.base.model.BalanceInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignInExpiredTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = StubServer.start(0);
        StubSetting.pointAt(BaiduRiderApplication.getInstance(), stub);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** A request the server refuses as not signed in (200046) prompts, and the prompt closes the screen. */
    @Test
    public void notSignedInAnswerPromptsAndClosesTheScreen() throws Exception {
        UploadWoodyActivity screen = Robolectric.buildActivity(UploadWoodyActivity.class).setup().get();
        final boolean[] failed = new boolean[1];
        screen.getNetInterface().getBalanceInfo(new RiderCallBack<BalanceInfoModel>(screen) {
            @Override
            public void onResultFailure(int errorCode, String errMsg) {
                failed[0] = true;
            }
        });
        // The prompt appears on the main looper after the answer arrives, so waitFor idles it
        // until the latest dialog is showing.
        StubSetting.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((TextView) prompt.findViewById(com.baidu.waimai.instadelivery.R.id.title)).getText().toString());
        // onResultFailure must not run, because the screen-bound callback handles this answer
        // itself by showing the prompt.
        assertFalse(failed[0]);

        prompt.findViewById(com.baidu.waimai.instadelivery.R.id.negative).performClick();
        // The click's effect may follow on the looper, so finishing is awaited before it is
        // asserted.
        StubSetting.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
