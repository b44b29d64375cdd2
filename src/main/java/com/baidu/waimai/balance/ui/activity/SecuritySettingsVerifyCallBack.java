/*
 * Receives the password typed in PayPasswordDialog and hands it to one of two
 * SecuritySettingsActivity checks, chosen by pwdFromDialog. Empty input is dropped with no
 * message.
 */
package com.baidu.waimai.balance.ui.activity;

import com.baidu.waimai.balance.ui.dialog.PayPasswordDialog;
import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * 账户安全设置密码输入回调
 */
final class SecuritySettingsVerifyCallBack implements PayPasswordDialog.PayPasswordListener {

	/**
	 * pwdFromDialog is read when the password arrives, so it must already hold the type of the
	 * dialog that was opened.
	 */
	final SecuritySettingsActivity activity;

	SecuritySettingsVerifyCallBack(SecuritySettingsActivity securitysettingsactivity) {
		activity = securitysettingsactivity;
	}

	/**
	 * 提交密码
	 */
	@Override
	public final void onPasswordEntered(String pwd) {
		if (!AppUtils.isEmptyText(pwd)) {
			// Only "1" changes the password. Every other type, including null, calls validatePwd.
			if ("1".equals(activity.pwdFromDialog)) {
				activity.validateOldPwd(pwd);
			} else {
				activity.validatePwd(pwd);
			}
		}
	}
}
