/*
 * Acts on a password verification reply according to pwdFromDialog. On success, "5" opens
 * UnbindingValidateActivity, "2" starts BindBankCardActivity for request 1003 with type "1", and
 * "3" opens BindBankCardActivity with type "2". Each launch carries newPwd as "password". Failures
 * follow the same 5005, 5003 and toast split as SecuritySettingsPasswordCallBack, using this
 * class's own dialog listeners.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;

/**
 * 密码验证回调
 */
final class SecuritySettingsVerifyResultCallBack extends RiderCallBack<Void> {

	final SecuritySettingsActivity activity;

	SecuritySettingsVerifyResultCallBack(SecuritySettingsActivity securitysettingsactivity, Activity activity) {
		super(activity);
		this.activity = securitysettingsactivity;
	}

	@Override
	public final void onResultSuccess(Void obj) {
		super.onResultSuccess((Void) obj);
		// A single intent is built, then given its target class and extras by type before launch.
		Intent itPassedVerify = new Intent();
		//解绑银行卡，验证通过
		if ("5".equals(activity.pwdFromDialog)) {
			itPassedVerify.putExtra("password", activity.newPwd);
			itPassedVerify.setClass(activity.activity, UnbindingValidateActivity.class);
		} else if ("2".equals(activity.pwdFromDialog)) {
			itPassedVerify.setClass(activity.activity, BindBankCardActivity.class);
			itPassedVerify.putExtra("type", "1");
			itPassedVerify.putExtra("password", activity.newPwd);
			// Type "2" returns early because it needs startActivityForResult with request 1003.
			// The shared intentTo call below is skipped.
			activity.startActivityForResult(itPassedVerify, 1003);
			return;
		} else if ("3".equals(activity.pwdFromDialog)) {
			itPassedVerify.setClass(activity.activity, BindBankCardActivity.class);
			itPassedVerify.putExtra("type", "2");
		}
		itPassedVerify.putExtra("password", activity.newPwd);
		activity.intentTo(itPassedVerify);
	}

	@Override
	public final void onResultFailure(int i, String s) {
		if (i == 5005) {
			Dialogs.showTwoButtonDialog(activity.activity, String.valueOf(s), "重新输入", "忘记密码?", new SecuritySettingsVerifyRetryDialogClickListener(this),
					new SecuritySettingsVerifyValidateDialogClickListener(this));
		} else if (i == 5003) {
			Dialogs.showConfirmDialog(activity.activity, String.valueOf(s), new SecuritySettingsVerifyExitDialogClickListener(this));
		} else {
			AppUtils.showToast(s);
		}
	}

	@Override
	public final void onFinished() {
		super.onFinished();
	}
}
