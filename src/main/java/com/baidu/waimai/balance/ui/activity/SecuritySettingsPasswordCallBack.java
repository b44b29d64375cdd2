/*
 * Handles the reply to a password check from SecuritySettingsActivity. Success opens the password
 * rule dialog. Failure code 5005 shows a retry or forgot-password dialog, and 5003 shows a confirm
 * dialog whose listener posts event 23 and closes the screen. Any other code shows the message as
 * a toast.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;

/**
 * 密码提交回调
 */
final class SecuritySettingsPasswordCallBack extends RiderCallBack<Void> {

    final SecuritySettingsActivity activity;

    SecuritySettingsPasswordCallBack(SecuritySettingsActivity securitysettingsactivity, Activity activity) {
        super(activity);
        this.activity = securitysettingsactivity;
    }

    @Override
    public final void onResultSuccess(Void obj) {
        super.onResultSuccess((Void) obj);
        // showPwdRuleDialog also runs for failure code 5001 in
        // SecuritySettingsModifyPwdCallBack.
        activity.showPwdRuleDialog();
    }

    @Override
    public final void onResultFailure(int i, String s) {
        // Unlike the success path, this method does not call the base class, so only these dialogs
        // or the toast respond to a failure.
        if (i == 5005) {
            Dialogs.showTwoButtonDialog(activity.activity, String.valueOf(s), "重新输入", "忘记密码?", new SecuritySettingsPasswordRetryDialogClickListener(this),
                    new SecuritySettingsPasswordValidateDialogClickListener(this));
        } else if (i == 5003) {
            Dialogs.showConfirmDialog(activity.activity, String.valueOf(s), new SecuritySettingsPasswordExitDialogClickListener(this));
        } else {
            AppUtils.showToast(s);
        }
    }

    @Override
    public final void onFinished() {
        super.onFinished();
    }
}
