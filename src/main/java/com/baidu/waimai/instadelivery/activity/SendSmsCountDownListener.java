/*
 * When the send-SMS countdown ends, re-evaluates the send button from the phone field and sets
 * sendEnabled, so PhoneTextWatcher again updates the button on typing.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.instadelivery.widge.CountDownButton;

final class SendSmsCountDownListener implements CountDownButton.OnCountDownFinishListener {

    final BindingPhoneActivity activity;

    SendSmsCountDownListener(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.updateSendButton(activity.mEtBindPhone);
        activity.sendEnabled = true;
    }
}
