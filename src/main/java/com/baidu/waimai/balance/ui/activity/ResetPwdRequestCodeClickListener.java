/*
 * Requests an SMS verification code through ResetPwdActivity.requestSmsCode on every click, with
 * no check of its own.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

/**
 * 请求短信验证码按钮点击事件
 */
final class ResetPwdRequestCodeClickListener implements View.OnClickListener {

	final ResetPwdActivity activity;

	ResetPwdRequestCodeClickListener(ResetPwdActivity resetpwdactivity) {
		activity = resetpwdactivity;
	}

	/**
	 * 请求短信验证码
	 */
	@Override
	public final void onClick(View view) {
		activity.requestSmsCode();
	}
}
