/*
 * Starts a stub server and points the application at it. It then repeats a version check until the
 * logged requests carry the anti-spam parameter; if five rounds are not enough, the test fails
 * with the request log as its message.
 */
package com.baidu.lbs.waimai.antispam;

import static org.junit.Assert.assertTrue;

import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.model.UpdateModel;
import com.baidu.waimai.rider.base.net.RiderCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AntiSpamTest {

    /** The manifest's WMANTISPAM_USER reaches the server as "cheatfrom" once a collection has run. */
    @Test
    public void requestsCarryTheManifestsAntiSpamUser() throws Exception {
        StubServer stub = StubServer.start(0);
        try {
            StubSetting.pointAt(BaiduRiderApplication.getInstance(), stub);
            // Each round makes one request and waits for its answer; the loop stops early once any
            // logged request has the parameter.
            for (int i = 0; i < 5 && !carriesUser(stub); i++) {
                final boolean[] answered = new boolean[1];
                BaiduRiderApplication.getInstance().getNetInterface().checkNewVersion(
                        new RiderCallBack<UpdateModel>((RiderCallBack.OnInterceptListener) null) {
                            @Override
                            public void onResultSuccess(UpdateModel model) {
                                answered[0] = true;
                            }
                        });
                // Only a success sets answered, so a failed request leaves StubSetting.waitFor to
                // give up by its own limit.
                StubSetting.waitFor(() -> answered[0]);
            }
            assertTrue(stub.state().requestLog.toString(), carriesUser(stub));
        } finally {
            stub.stop();
        }
    }

    private static boolean carriesUser(StubServer stub) {
        // Searches the whole request log as text, so the pair is found whether it was sent in a
        // query string or in a body.
        return stub.state().requestLog.toString().contains("cheatfrom=instadelivery");
    }
}
