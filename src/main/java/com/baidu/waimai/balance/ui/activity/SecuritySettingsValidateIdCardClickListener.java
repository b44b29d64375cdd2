/*
 * Starts ValidateIdCardActivity on click, with the screen's log tag under "from". Unlike the
 * forgot-password dialog listeners, it does no null check on the activity reference and leaves
 * SecuritySettingsActivity open.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 跳转身份证验证页
 */
final class SecuritySettingsValidateIdCardClickListener implements View.OnClickListener {

	final SecuritySettingsActivity activity;

	SecuritySettingsValidateIdCardClickListener(SecuritySettingsActivity securitysettingsactivity) {
		activity = securitysettingsactivity;
	}

	/**
	 * 进入身份验证页
	 */
	@Override
	public final void onClick(View view) {
		Intent it = new Intent(activity.activity, ValidateIdCardActivity.class);
		it.putExtra("from", activity.getLogTag());
		activity.intentTo(it);
	}
}
