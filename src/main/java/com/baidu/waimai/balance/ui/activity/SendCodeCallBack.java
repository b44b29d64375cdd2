/*
 * Handles the SMS-code request for UnbindingValidateActivity: the loading dialog is dismissed
 * either way, and the send button starts counting down only on success.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.net.RiderCallBack;

/**
 * 发送短信验证码回调
 */
final class SendCodeCallBack extends RiderCallBack<Void> {
    final UnbindingValidateActivity activity;

    /**
     * @param unbindingValidateActivity activity
     * @param activity2 activity
     */
    SendCodeCallBack(final UnbindingValidateActivity unbindingValidateActivity, final Activity activity2) {
        super(activity2);
        this.activity = unbindingValidateActivity;
    }

    @Override
    public void onResultSuccess(final Void obj) {
        super.onResultSuccess((Void) obj);
        this.activity.dismissLoadingDialog();
        // The countdown of 60 starts only after the server accepts the request. On failure the
        // button is left as it was, so the user can tap it again.
        this.activity.sendCodeButton.startCountDown(60);
    }

    @Override
    public void onResultFailure(final int statusCode, final String message) {
        super.onResultFailure(statusCode, message);
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onFinished() {
        super.onFinished();
    }
}
