/*
 * Handles the send-SMS result for the binding screen. On success it drops pending handler work,
 * resets the button, starts the countdown and sets codeSent on and sendEnabled off. On error it
 * cancels the countdown and re-evaluates the button from the phone field. All three overrides call
 * releaseResources.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.net.ApiCallback;

final class SendSmsCallback extends ApiCallback<Void> {

    final BindingPhoneActivity activity;

    SendSmsCallback(BindingPhoneActivity activity, Activity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Void response) {
        super.onSuccess(response);
        activity.releaseResources();
        // Passing null removes every pending callback and message on the activity's handler before
        // the countdown starts.
        activity.getHandler().removeCallbacksAndMessages(null);
        activity.resetSendButton();
        activity.mBtnSendSms.startCountDown();
        activity.codeSent = true;
        activity.sendEnabled = false;
    }

    @Override
    public final void handleErrorCode(int errCode, String errMsg) {
        super.handleErrorCode(errCode, errMsg);
        activity.releaseResources();
        activity.mBtnSendSms.cancelCountDown();
        activity.updateSendButton(activity.mEtBindPhone);
    }

    @Override
    public final void dismissLoading() {
        super.dismissLoading();
        activity.releaseResources();
    }
}
