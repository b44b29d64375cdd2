/*
 * Enables the next button and paints it red only when the reported text is non-empty and an SMS
 * code has already been sent; any other state disables it with a black_cc background. All the
 * logic is in onBeforeTextChanged, and the other two callbacks do nothing.
 */
package com.baidu.waimai.instadelivery.activity;

import android.text.Editable;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

final class PhoneNextButtonWatcher implements QuickDelEditView
        .OnTextChangedListener {

    final BindingPhoneActivity activity;

    PhoneNextButtonWatcher(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAfterTextChanged(Editable editable) {

    }

    @Override
    public final void onBeforeTextChanged(CharSequence charSequence) {
        // codeSent becomes true in SendSmsCallback after a successful send, so text typed before
        // that leaves the button disabled.
        if (charSequence != null && charSequence.length() > 0 && activity
                .codeSent) {
            activity
                    .mTvNext.setEnabled(true);
            activity.mTvNext.setBackgroundColor(
                    activity.getResources().getColor
                            (R.color
                                    .red_ff2d4b));
        } else {
            activity
                    .mTvNext.setEnabled(false);
            activity.mTvNext.setBackground(activity.getResources().getDrawable(
                    R.color.black_cc));
        }
    }

    @Override
    public final void onTextEmpty() {

    }
}
