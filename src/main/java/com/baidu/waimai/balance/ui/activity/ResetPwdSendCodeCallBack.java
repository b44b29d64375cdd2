/*
 * Handles the reply to an SMS code request. Success closes pwdKeyboard and starts a countdown of
 * 60 on sendCodeButton. Failure reloads the captcha in pwdKeyboard. The loading dialog is
 * dismissed on both result paths.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.net.RiderCallBack;

/**
 * 发送短信验证码
 */
final class ResetPwdSendCodeCallBack extends RiderCallBack<Void> {

	final ResetPwdActivity activity;

	ResetPwdSendCodeCallBack(ResetPwdActivity resetpwdactivity, Activity activity) {
		super(activity);
		this.activity = resetpwdactivity;
	}

	@Override
	public final void onResultSuccess(Void obj) {
		super.onResultSuccess((Void) obj);
		activity.dismissLoadingDialog();
		activity.pwdKeyboard.dismiss();
		activity.sendCodeButton.startCountDown(60);
	}

	@Override
	public final void onResultFailure(int i, String s) {
		super.onResultFailure(i, s);
		activity.dismissLoadingDialog();
		// On failure pwdKeyboard stays open with a freshly loaded captcha, instead of being
		// dismissed as on success.
		activity.pwdKeyboard.loadCaptcha();
	}

	@Override
	public final void onFinished() {
		super.onFinished();
	}
}
