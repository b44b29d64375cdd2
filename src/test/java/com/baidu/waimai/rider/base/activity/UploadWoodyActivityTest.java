/*
 * Checks the log-upload screen end to end. A recorded log line makes a module tag pending, and the
 * screen then lists at least one day and offers the upload button. Confirming the dialog sends the
 * logs to the stub. The uploader's host and port come from the application's manifest meta-data,
 * which setUp rewrites through the package manager's shadow to point at the stub, not through
 * StubSetting.pointAt's broadcast.
 */
package com.baidu.waimai.rider.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.R;
import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.helper.ModuleConfig;
import com.baidu.waimai.rider.base.ui.helper.LogRecorder;
import com.baidu.waimai.rider.base.widge.UploadWoodyView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UploadWoodyActivityTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = StubServer.start(0);
        BaiduRiderApplication app = BaiduRiderApplication.getInstance();
        // The log uploader's server: the manifest meta-data, pointed at the stub as the start run does.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Existing meta-data is extended in place so its other keys stay; a new Bundle is created
        // only when there is none.
        Bundle meta = info.applicationInfo.metaData == null ? new Bundle() : info.applicationInfo.metaData;
        meta.putString("com.baidu.waimai.woody.upload.host", "localhost");
        meta.putInt("com.baidu.waimai.woody.upload.port", stub.port());
        info.applicationInfo.metaData = meta;
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void listsTheDaysLogAndUploadsIt() throws Exception {
        // Recording a line must make ModuleConfig list a pending tag; waitFor polls until it does
        // before the screen is opened, since the screen lists days from that state.
        LogRecorder.getInstance().record("DuPushMsgClient", "bindDevice()", "bind");
        StubSetting.waitFor(() -> !ModuleConfig.getPendingTags().isEmpty());

        UploadWoodyActivity screen = Robolectric.buildActivity(UploadWoodyActivity.class).setup().get();
        UploadWoodyView days = (UploadWoodyView) screen.findViewById(R.id.upload_woody_view);
        assertFalse(days.getDays().isEmpty());
        // With days listed, the empty view must be INVISIBLE, not GONE or VISIBLE.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
        assertEquals("上传", screen.getTitleView().getRightButton().getTitleView().getText().toString());

        screen.getTitleView().getRightButton().performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's confirm action sits on the view with id negative, whose text must be the
        // confirm label.
        TextView upload = (TextView) confirm.findViewById(com.baidu.waimai.instadelivery.R.id.negative);
        assertEquals("确定", upload.getText().toString());
        upload.performClick();

        // The stub's /stub/logs answer is polled until it mentions module_push. waitFor returns
        // silently on timeout, so the assertion repeats the check to fail loudly.
        StubSetting.waitFor(() -> StubSetting.stubGet(stub, "/stub/logs").contains("module_push"));
        assertTrue(StubSetting.stubGet(stub, "/stub/logs").contains("module_push"));
        StubSetting.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }
}
