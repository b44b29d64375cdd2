/*
 * Reopens the password input dialog with the type already in pwdFromDialog. A retry after failure
 * code 5005 therefore goes back into the same flow, unlike the retry listener that always uses
 * "1".
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.DialogInterface;

/**
 * 弹出重新输入密码框点击监听器
 */
final class SecuritySettingsVerifyRetryDialogClickListener implements DialogInterface.OnClickListener {

	final SecuritySettingsVerifyResultCallBack callback;

	SecuritySettingsVerifyRetryDialogClickListener(SecuritySettingsVerifyResultCallBack securitysettingsverifyresultcallback) {
		callback = securitysettingsverifyresultcallback;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		callback.activity.showPwdInputDialog(callback.activity.pwdFromDialog);
	}
}
