/*
 * Checks that codeInput holds an SMS code and, if so, calls verifySmsCode. An empty field shows a
 * toast and sends nothing.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * 验证短信验证码点击事件
 */
final class ResetPwdVerifyCodeClickListener implements View.OnClickListener {

	final ResetPwdActivity activity;

	ResetPwdVerifyCodeClickListener(ResetPwdActivity resetpwdactivity) {
		activity = resetpwdactivity;
	}

	/**
	 * 验证短信验证码
	 */
	@Override
	public void onClick(View v) {
		if (AppUtils.isEmptyEditText(activity.codeInput)) {
			AppUtils.showToast("请输入短信验证码");
			return;
		}

		activity.verifySmsCode();
	}
}
