package com.baidu.waimai.rider.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.model.UpdateModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
