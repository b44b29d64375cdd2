package com.baidu.waimai.balance.ui.activity;

import com.baidu.waimai.rider.base.ui.CaptchaDialog;

/**
 * 验证码提交回调，重新发送短信验证码
 */
final class ResetPwdVerifyListener implements CaptchaDialog.CaptchaSubmitListener {

	final ResetPwdActivity activity;

	ResetPwdVerifyListener(ResetPwdActivity resetpwdactivity) {
		activity = resetpwdactivity;
	}

	/**
	 * 提交验证码
	 */
	@Override
	public final void onSubmit(String s, String s1) {
		// Both captcha values are ignored. Submitting only runs requestSmsCode again.
		activity.requestSmsCode();
	}
}
