/*
 * Checks the settings screen against a signed-in stub. Each switch change must reach both the
 * local UserInfoStore and the server's user info. Each row tap must start the expected screen, or
 * show the expected dialog or toast. Logging out must finish the screen and clear the login state.
 * All steps share one activity and run in order, so the logout check comes last.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.StubSetting;
import com.baidu.waimai.rider.base.activity.UploadWoodyActivity;
import com.baidu.waimai.rider.base.store.UserInfoStore;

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
public class SystemSetActivityTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = OrdersStub.startSignedIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** My centre's settings: switches saved on the server, version and update check, service, log, phone, password, log out. */
    @Test
    public void settingsRunAgainstTheServer() throws Exception {
        // setup() takes the activity through create, start and resume, so its views are filled
        // before the first assertion.
        final SystemSetActivity set = Robolectric.buildActivity(SystemSetActivity.class).setup().get();
        assertEquals("4000000000", set.mTvSettingCall.getText().toString());
        assertTrue(set.mTvVersion.getText().toString().startsWith("V "));

        set.mSwitchMessage.setChecked(false);
        // The local flag is awaited first, and only then is the server's copy read. The change
        // must be saved in both places for the test to pass.
        StubSetting.waitFor(() -> !UserInfoStore.getInstance().isPushEnabled());
        assertTrue(StubSetting.stubGet(stub, "/miaosong/user/info").contains("\"msg_switch\":\"0\""));
        set.mSwitchSound.setChecked(false);
        StubSetting.waitFor(() -> !UserInfoStore.getInstance().isSoundEnabled());
        assertTrue(StubSetting.stubGet(stub, "/miaosong/user/info").contains("\"sound_switch\":\"0\""));

        OrdersStub.tap(set.findViewById(R.id.ll_setting_update));
        StubSetting.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        OrdersStub.tap(set.mTvSettingCall);
        assertTrue(OrdersStub.dialogShows("4000000000"));
        OrdersStub.tap(set.findViewById(R.id.rl_upload_woody));
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // screen started by the tap just before it.
        assertEquals(UploadWoodyActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        OrdersStub.tap(set.mTvBindingPhone);
        assertEquals(BindingPhoneActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        OrdersStub.tap(set.mTvModifyPwd);
        assertEquals(ModifyPwdActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());

        OrdersStub.tap(set.findViewById(R.id.tv_logout));
        android.app.Dialog logout = ShadowDialog.getLatestDialog();
        assertEquals("取消", ((TextView) logout.findViewById(R.id.positive)).getText().toString());
        assertEquals("确定", ((TextView) logout.findViewById(R.id.negative)).getText().toString());
        // The confirming action is the view with id negative. Tapping it must finish the screen
        // and leave isLogin2 false.
        OrdersStub.tap(logout.findViewById(R.id.negative));
        StubSetting.waitFor(set::isFinishing);
        assertTrue(set.isFinishing());
        assertFalse(UserInfoStore.getInstance().isLogin2());
    }
}
