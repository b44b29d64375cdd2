/*
 * Opens the password input dialog with type "5". Once the password is verified,
 * SecuritySettingsVerifyResultCallBack maps this value to UnbindingValidateActivity.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

/**
 * 账户安全设置解绑银行卡开启登录密码验证
 */
final class SecuritySettingsUnbindVerifyClickListener implements View.OnClickListener {

	final SecuritySettingsActivity activity;

	SecuritySettingsUnbindVerifyClickListener(SecuritySettingsActivity securitysettingsactivity) {
		activity = securitysettingsactivity;
	}

	/**
	 * 开启登录密码验证
	 */
	@Override
	public final void onClick(View view) {
		activity.showPwdInputDialog("5");
	}
}
