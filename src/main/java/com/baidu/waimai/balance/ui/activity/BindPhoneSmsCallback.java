/*
 * Callback for the phone SMS code request: success closes the loading dialog and smsReceiver,
 * clears pending handler work and starts the resend countdown, while failure closes the dialog and
 * reloads smsReceiver's captcha.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.pass.model.SmsCodeModel;
import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.NumberUtils;

final class BindPhoneSmsCallback extends RiderCallBack<SmsCodeModel> {
    private final BindPhoneActivity activity;

    BindPhoneSmsCallback(BindPhoneActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(SmsCodeModel obj) {
        SmsCodeModel smsCodeModel = (SmsCodeModel) obj;
        super.onResultSuccess(smsCodeModel);
        activity.dismissLoadingDialog();
        activity.smsReceiver.dismiss();
        // The count comes from the response when it is non-empty, so "90" gives
        // startCountDown(90), and it falls back to 60 otherwise.
        int countDown = !AppUtils.isEmptyText(smsCodeModel.getCount()) ? NumberUtils.toInt(smsCodeModel.getCount()) : 60;
        // Every callback and message queued on the activity's handler is removed before the
        // countdown starts.
        activity.getHandler().removeCallbacksAndMessages(null);
        activity.sendCodeButton.startCountDown(countDown);
    }

    @Override
    public final void onResultFailure(int code, String message) {
        super.onResultFailure(code, message);
        activity.dismissLoadingDialog();
        activity.smsReceiver.loadCaptcha();
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        activity.dismissLoadingDialog();
    }
}
