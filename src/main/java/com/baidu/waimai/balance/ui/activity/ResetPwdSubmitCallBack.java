/*
 * Handles the reply to the final password submission. Success shows a "set" or "reset" toast,
 * posts event 23 and finishes the screen. Failure code 5001 opens the password rule dialog, and
 * other failures get only the base handling.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;

/**
 * 修改用户支付密码回调
 */
final class ResetPwdSubmitCallBack extends RiderCallBack<Void> {

	final ResetPwdActivity activity;

	ResetPwdSubmitCallBack(ResetPwdActivity resetpwdactivity, Activity activity) {
		super(activity);
		this.activity = resetpwdactivity;
	}

	@Override
	public final void onResultSuccess(Void obj) {
		super.onResultSuccess((Void) obj);

		// isFirstSetPwd only chooses the toast text. The rest of the success path is the same
		// either way.
		if (activity.isFirstSetPwd()) {
			AppUtils.showToast("设置密码成功");
		} else {
			AppUtils.showToast("重置密码成功");
		}

		//提交成功，发送事件并关闭页面
		EventPoster.getInstance();
		EventPoster.post(23);
		activity.doFinish();
	}

	@Override
	public final void onResultFailure(int i, String s) {
		super.onResultFailure(i, s);
		if (i == 5001) {
			//错误码5001时进入下一步
			activity.showPwdRuleDialog();
		}
	}

	@Override
	public final void onFinished() {
		super.onFinished();
	}
}
