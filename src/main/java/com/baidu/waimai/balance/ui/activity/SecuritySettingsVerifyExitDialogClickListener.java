/*
 * Listener for the confirm dialog that SecuritySettingsVerifyResultCallBack shows for failure code
 * 5003. It posts event 23 and finishes SecuritySettingsActivity. When the activity reference is
 * null, the click does nothing.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.DialogInterface;

import com.baidu.waimai.rider.base.ui.EventPoster;

/**
 * 确认对话框点击监听器
 */
final class SecuritySettingsVerifyExitDialogClickListener implements DialogInterface.OnClickListener {

	final SecuritySettingsVerifyResultCallBack callback;

	SecuritySettingsVerifyExitDialogClickListener(SecuritySettingsVerifyResultCallBack securitysettingsverifyresultcallback) {
		callback = securitysettingsverifyresultcallback;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		if (callback.activity.activity != null) {
			EventPoster.getInstance();
			EventPoster.post(23);
			callback.activity.doFinish();
		}
	}
}
