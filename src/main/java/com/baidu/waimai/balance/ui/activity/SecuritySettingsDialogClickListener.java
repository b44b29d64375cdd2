/*
 * A dialog button listener whose onClick is empty, so clicks on its button run no code of their
 * own.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.DialogInterface;

/**
 * 对话框按钮点击事件（不做处理）
 */
final class SecuritySettingsDialogClickListener implements DialogInterface.OnClickListener {

	final SecuritySettingsActivity activity;

	SecuritySettingsDialogClickListener(SecuritySettingsActivity securitysettingsactivity) {
		activity = securitysettingsactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
