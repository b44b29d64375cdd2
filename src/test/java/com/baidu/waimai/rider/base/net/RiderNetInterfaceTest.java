/*
 * Checks the rider network interface against a stub the app is pointed at by broadcast. A version
 * check receives the update the stub was primed with. A signed-in request is answered for the
 * account whose WMUSS pass holds, and two requests on one path both get answers. Each test passes
 * a RiderCallBack with no intercept listener, stores the result in an array or list, and waits on
 * the main looper until it appears.
 */
package com.baidu.waimai.rider.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.model.BalanceInfoModel;
import com.baidu.waimai.rider.base.model.UpdateModel;
import com.baidu.waimai.pass.PassManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RiderNetInterfaceTest {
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

    @Test
    public void signedRequestIsAnsweredByTheServer() throws Exception {
        // Primes the stub's update answer through its own endpoint; the model checkNewVersion
        // delivers must report these values, as the download URL assertion shows.
        StubSetting.stubGet(stub, "/stub/update?version=9.9.9&url=http://localhost/app.apk&force=0&desc=new&size=5M");
        final UpdateModel[] got = new UpdateModel[1];
        BaiduRiderApplication.getInstance().getNetInterface().checkNewVersion(
                new RiderCallBack<UpdateModel>((RiderCallBack.OnInterceptListener) null) {
                    @Override
                    public void onResultSuccess(UpdateModel model) {
                        got[0] = model;
                    }
                });
        StubSetting.waitFor(() -> got[0] != null);
        assertNotNull(got[0]);
        assertTrue(got[0].needUpdate());
        assertEquals("http://localhost/app.apk", got[0].getDownloadUrl());
    }

    /** The WMUSS cookie goes to the configured host: the stub answers as its user, not the last one signed in. */
    @Test
    public void signedInRequestCarriesTheWmussCookie() throws Exception {
        // Two accounts are signed in at the stub: the default one, whose WMUSS goes to pass, and
        // the other one after it. The balance must name the default account, so the stub answers
        // by the cookie pass sends, not by its latest sign-in.
        stub.addAccount("13900000001", "pw123456");
        PassManager.getInstance().setWMUss(stub.signIn(StubServer.DEFAULT_ACCOUNT));
        stub.signIn("13900000001");
        final BalanceInfoModel[] got = new BalanceInfoModel[1];
        BaiduRiderApplication.getInstance().getNetInterface().getBalanceInfo(
                new RiderCallBack<BalanceInfoModel>((RiderCallBack.OnInterceptListener) null) {
                    @Override
                    public void onResultSuccess(BalanceInfoModel model) {
                        got[0] = model;
                    }
                });
        StubSetting.waitFor(() -> got[0] != null);
        assertEquals(StubServer.DEFAULT_ACCOUNT, got[0].getPhone());
    }

    /** Two requests on one path, such as two shop lists, are both answered: the later cancels nothing. */
    @Test
    public void laterRequestOnTheSamePathCancelsNothing() throws Exception {
        // Synchronized because callbacks may add from whichever thread delivers them. Each success
        // adds 0 and each failure adds its error code, so the size counts answers of either kind.
        final List<Integer> codes = Collections.synchronizedList(new ArrayList<Integer>());
        for (int i = 0; i < 2; i++) {
            BaiduRiderApplication.getInstance().getNetInterface().getShopList(
                    new RiderCallBack<Object>((RiderCallBack.OnInterceptListener) null) {
                        @Override
                        public void onResultSuccess(Object model) {
                            codes.add(0);
                        }

                        @Override
                        public void onResultFailure(int errorCode, String errMsg) {
                            codes.add(errorCode);
                        }
                    });
        }
        StubSetting.waitFor(() -> codes.size() == 2);
        assertEquals(2, codes.size());
        assertFalse(codes.contains(-10));
    }
}
