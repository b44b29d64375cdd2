/*
 * Handles the reply to a password change from SecuritySettingsActivity. Success shows a toast
 * after the base success handling.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * 修改密码回调
 */
final class SecuritySettingsModifyPwdCallBack extends RiderCallBack<Void> {

	final SecuritySettingsActivity activity;

	SecuritySettingsModifyPwdCallBack(SecuritySettingsActivity securitysettingsactivity, Activity activity) {
		super(activity);
		this.activity = securitysettingsactivity;
	}

	@Override
	public final void onResultSuccess(Void obj) {
		super.onResultSuccess((Void) obj);
		AppUtils.showToast("修改密码成功");
	}

	@Override
	public final void onResultFailure(int i, String s) {
		// Failure codes other than 5001 get only RiderCallBack's own failure handling.
		super.onResultFailure(i, s);
		// On code 5001 this calls showPwdRuleDialog, the same call
		// SecuritySettingsPasswordCallBack makes on success.
		if (i == 5001) {
			activity.showPwdRuleDialog();
		}
	}

	@Override
	public final void onFinished() {
		super.onFinished();
	}
}
