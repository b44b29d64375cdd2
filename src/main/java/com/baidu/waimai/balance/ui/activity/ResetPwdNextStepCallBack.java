/*
 * Handles the reply to a password-reset step. Success dismisses the loading dialog and opens the
 * password rule dialog. Failure only dismisses the loading dialog, after the base handling.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.net.RiderCallBack;

/**
 * 请求成功后进入下一步的回调
 */
final class ResetPwdNextStepCallBack extends RiderCallBack<Void> {

	final ResetPwdActivity activity;

	ResetPwdNextStepCallBack(ResetPwdActivity resetpwdactivity, Activity activity) {
		super(activity);
		this.activity = resetpwdactivity;
	}

	@Override
	public final void onResultSuccess(Void obj) {
		super.onResultSuccess((Void) obj);
		activity.dismissLoadingDialog();
		// The rule dialog opens only on this path, once the server has accepted the step.
		activity.showPwdRuleDialog();
	}

	@Override
	public final void onResultFailure(int i, String s) {
		super.onResultFailure(i, s);
		activity.dismissLoadingDialog();
	}

	@Override
	public final void onFinished() {
		super.onFinished();
		activity.dismissLoadingDialog();
	}
}
