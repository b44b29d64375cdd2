/*
 * Listener on the 5005 dialog of SecuritySettingsVerifyResultCallBack. It opens
 * ValidateIdCardActivity with the screen's log tag under "from", then finishes
 * SecuritySettingsActivity. Nothing happens when the activity reference is null.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 忘记密码按钮点击监听器，跳转身份证验证页
 */
final class SecuritySettingsVerifyValidateDialogClickListener implements DialogInterface.OnClickListener {

	final SecuritySettingsVerifyResultCallBack callback;

	SecuritySettingsVerifyValidateDialogClickListener(SecuritySettingsVerifyResultCallBack securitysettingsverifyresultcallback) {
		callback = securitysettingsverifyresultcallback;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		if (callback.activity.activity != null) {
			Intent it = new Intent(callback.activity.activity, ValidateIdCardActivity.class);
			it.putExtra("from", callback.activity.getLogTag());
			callback.activity.intentTo(it);
			callback.activity.doFinish();
		}
	}
}
