/*
 * Opens the password input dialog with type "3". SecuritySettingsVerifyResultCallBack matches this
 * value against pwdFromDialog to open BindBankCardActivity with type extra "2".
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

/**
 * 账户安全设置新增银行卡开启登录密码验证
 */
final class SecuritySettingsBankCardVerifyClickListener implements View.OnClickListener {

	final SecuritySettingsActivity activity;

	SecuritySettingsBankCardVerifyClickListener(SecuritySettingsActivity securitysettingsactivity) {
		activity = securitysettingsactivity;
	}

	/**
	 * 开启登录密码验证
	 */
	@Override
	public final void onClick(View view) {
		activity.showPwdInputDialog("3");
	}
}
