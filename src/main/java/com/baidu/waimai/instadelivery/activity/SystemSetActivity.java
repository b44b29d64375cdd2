/*
 * Settings screen that shows the app version, customer service phone, password action, push and
 * sound switches, and bound phone, all reread from UserInfoStore on every resume. Views arrive
 * through SystemSetActivity$$ViewBinder, which routes the password, upload, update and logout rows
 * to onClick and the service phone and binding rows to their own methods. Switch changes go to
 * SwitchMessageCheckListener and SwitchSoundCheckListener, which are created afresh on each
 * resume. Logout first shows a two-button confirmation with LogoutDialogListener as one of its
 * handlers.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.login.PassSetPwdActivity;
import com.baidu.waimai.rider.base.activity.UploadWoodyActivity;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;

public class SystemSetActivity extends BaseTitleActivity {
    @Bind(R.id.tv_version)
    TextView mTvVersion;
    @Bind(R.id.tv_setting_call)
    TextView mTvSettingCall;
    @Bind(R.id.tv_modify_pwd)
    TextView mTvModifyPwd;
    @Bind(R.id.switch_message)
    Switch mSwitchMessage;
    @Bind(R.id.switch_sound)
    Switch mSwitchSound;
    @Bind(R.id.tv_binding_phone)
    TextView mTvBindingPhone;
    @Bind(R.id.tv_bind_phone_label)
    TextView mTvBindPhoneLabel;
    /**
     * Initial text colors of the binding-phone view, captured once on the first resume, so that a
     * later bound number can restore them after the red unbound color has been applied.
     */
    private ColorStateList mBindingPhoneColors;

    @Override
    protected final String getTitleText() {
        return "设置";
    }

    @Override
    protected final String getPageName() {
        return "SystemSetActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_system_set);
    }

    @Override
    protected void onResume() {
        // Because these reads run on each resume, a value changed on a screen opened from here,
        // such as a new password or binding, shows when the user comes back.
        super.onResume();

        mTvVersion.setText(String.format("V %s", AppUtils.getAppVersion()));
        // An empty or missing service number shows a placeholder label instead of the number.
        if (TextUtils.isEmpty(UserInfoStore.getInstance().getCustomerServicePhone())) {
            mTvSettingCall.setText("暂无");
        } else {
            mTvSettingCall.setText(UserInfoStore.getInstance().getCustomerServicePhone());
        }
        // isNoPass picks between the set-password and change-password labels, matching the screen
        // onClick opens for the same row.
        if (UserInfoStore.getInstance().isNoPass()) {
            mTvModifyPwd.setText("设置登录密码");
        } else {
            mTvModifyPwd.setText("修改登录密码");
        }
        mSwitchMessage.setChecked(UserInfoStore.getInstance().isPushEnabled());
        mSwitchSound.setChecked(UserInfoStore.getInstance().isSoundEnabled());

        // Requires that the login config and its user are already loaded, since the chain
        // dereferences both before reading the phone.
        String phoneNo = UserInfoStore.getInstance().getLoginConfig().getUser().getPhone();
        if (mBindingPhoneColors == null) {
            mBindingPhoneColors = mTvBindingPhone.getTextColors();
        }
        // With a number, the value keeps its initial colors and the label switches to the rebind
        // text. Without one, only the value changes, to a bind prompt in red_ff2d4b, and the label
        // keeps its current text.
        if (!AppUtils.isEmptyText(phoneNo)) {
            mTvBindingPhone.setText(phoneNo);
            mTvBindingPhone.setTextColor(mBindingPhoneColors);
            mTvBindPhoneLabel.setText("换绑手机号");
        } else {
            mTvBindingPhone.setText("立即绑定");
            mTvBindingPhone.setTextColor(getResources().getColor(R.color.red_ff2d4b));
        }

        messageListener = new SwitchMessageCheckListener(this);
        soundListener = new SwitchSoundCheckListener(this);
        mSwitchMessage.setOnCheckedChangeListener(messageListener);
        mSwitchSound.setOnCheckedChangeListener(soundListener);
    }

    /**
     * These fields hold the current listeners and are replaced on each resume;
     * setOnCheckedChangeListener swaps out the one attached before.
     */
    CompoundButton.OnCheckedChangeListener messageListener;
    CompoundButton.OnCheckedChangeListener soundListener;

    @OnClick({R.id.tv_modify_pwd, R.id.rl_upload_woody, R.id.ll_setting_update, R.id.tv_logout})
    public void onClick(View view) {
        // A view routed here without a matching case does nothing.
        switch (view.getId()) {
            case R.id.tv_modify_pwd:
                if (UserInfoStore.getInstance().isNoPass()) {
                    navigateTo(PassSetPwdActivity.class);
                } else {
                    navigateTo(ModifyPwdActivity.class);
                }
                break;
            case R.id.rl_upload_woody:
                navigateTo(UploadWoodyActivity.class);
                break;
            case R.id.ll_setting_update:
                getHelper().runIfNetworkAvailable(new VersionLatestRunnable(this), null);
                break;
            case R.id.tv_logout:
                // While AppUtils.blocked is set, the logout confirmation is not shown at all.
                if (!AppUtils.blocked) {
                    Dialogs.showTwoButtonDialog(this, "确定要退出登录吗?", "取消", "", null, new LogoutDialogListener(this));
                }
                break;
        }
    }

    @OnClick(R.id.tv_setting_call)
    void callService(TextView view) {
        // The dialog gets the number read fresh from UserInfoStore, not the text in
        // mTvSettingCall, which may hold the placeholder label.
        Dialogs.showCallDialog(self, "客服电话？", UserInfoStore.getInstance().getCustomerServicePhone());
    }

    @OnClick(R.id.tv_binding_phone)
    void bindingPhone() {
        // Starts BindingPhoneActivity directly with an intent, while HomeActivity's bind-phone
        // dialog reaches the same screen through navigateTo.
        startActivity(new Intent(this, BindingPhoneActivity.class));
    }
}
