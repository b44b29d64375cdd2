/*
 * Drives the app's update flow against a StubServer that StubSetting points the application at.
 * The test registers a canned update answer and builds UploadWoodyActivity. It then feeds the
 * screen's intercept listener the "update needed" errno and waits for the update dialog. Clicking
 * its download button must open the download dialog with a zero progress line. setUp must run
 * before the activity is built so the app already talks to the stub; tearDown clears the static
 * updater and stops the server.
 */
package com.baidu.waimai.rider.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.R;
import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.activity.UploadWoodyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    /**
     * A fresh server for each test: started in setUp and stopped in tearDown.
     */
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        // Started with port 0; the port actually used is read back later through stub.port() to
        // build the apk URL.
        stub = StubServer.start(0);
        StubSetting.pointAt(BaiduRiderApplication.getInstance(), stub);
    }

    @After
    public void tearDown() {
        // Dialogs.updater is static, so it is reset here; otherwise the next test would start with
        // this test's updater still set.
        Dialogs.updater = null;
        stub.stop();
    }

    /** A server answer with errno 200005 ("update needed") runs the update check of the screen. */
    @Test
    public void updateCheckOffersTheDownload() throws Exception {
        // The answer names version 9.9.9, an apk served by the same stub, force=0 and size=5. The
        // description is URL-encoded because it is non-ASCII text inside the query string. The
        // size of 5 reappears as "5M" in the progress text checked at the end.
        StubSetting.stubGet(stub, "/stub/update?version=9.9.9&url=http://localhost:" + stub.port()
                + "/app.apk&force=0&desc=" + java.net.URLEncoder.encode("修复问题", "UTF-8") + "&size=5");
        UploadWoodyActivity screen = Robolectric.buildActivity(UploadWoodyActivity.class).setup().get();

        // The listener must report true for errno 200005 with an empty message, and that call
        // starts the update check.
        assertTrue(screen.getInterceptListener().onIntercept(200005, ""));
        // The update dialog appears only after the update answer comes back, so the test polls.
        // Requiring the negative button skips any earlier dialog that lacks it.
        StubSetting.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.baidu.waimai.instadelivery.R.id.negative) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        TextView download = (TextView) update.findViewById(com.baidu.waimai.instadelivery.R.id.negative);
        assertEquals("立即更新", download.getText().toString());
        assertTrue(((TextView) update.findViewById(com.baidu.waimai.instadelivery.R.id.message)).getText().toString()
                .contains("修复问题"));

        // Clicking download replaces the latest dialog, so the next getLatestDialog call returns
        // the download dialog, not the update dialog.
        download.performClick();
        Dialog downloader = ShadowDialog.getLatestDialog();
        assertTrue(downloader.isShowing());
        assertNotNull(downloader.findViewById(R.id.apk_download_progress));
        // Nothing has been downloaded yet, so the progress reads 0.0M of the 5M given by size=5 in
        // the stub answer.
        assertEquals("(0.0M/5M)", ((TextView) downloader.findViewById(R.id.apk_download_progress_text)).getText().toString());
    }
}
