/*
 * Opens the password input dialog with type "2". SecuritySettingsVerifyResultCallBack maps this
 * value to BindBankCardActivity with type extra "1", started for request 1003.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

/**
 * 账户安全设置绑定银行卡开启登录密码验证
 */
final class SecuritySettingsIdCardVerifyClickListener implements View.OnClickListener {

	final SecuritySettingsActivity activity;

	SecuritySettingsIdCardVerifyClickListener(SecuritySettingsActivity securitysettingsactivity) {
		activity = securitysettingsactivity;
	}

	/**
	 * 开启登录密码验证
	 */
	@Override
	public final void onClick(View view) {
		activity.showPwdInputDialog("2");
	}
}
