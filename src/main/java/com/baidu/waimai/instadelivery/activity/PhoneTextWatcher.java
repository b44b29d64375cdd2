/*
 * On each text change, refreshes the send-SMS button from the phone field while sending is
 * allowed, or resets it while sendEnabled is false. SendSmsCallback clears that flag on success
 * and SendSmsCountDownListener sets it again when the countdown ends.
 */
package com.baidu.waimai.instadelivery.activity;

import android.text.Editable;

import com.baidu.waimai.rider.base.widge.QuickDelEditView;

final class PhoneTextWatcher implements QuickDelEditView.OnTextChangedListener {

    final BindingPhoneActivity activity;

    PhoneTextWatcher(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAfterTextChanged(Editable editable) {

    }

    @Override
    public final void onBeforeTextChanged(CharSequence charSequence) {
        if (activity.sendEnabled) {
            activity.updateSendButton(activity.mEtBindPhone);
        } else {
            activity.resetSendButton();
        }
    }

    @Override
    public final void onTextEmpty() {

    }
}
