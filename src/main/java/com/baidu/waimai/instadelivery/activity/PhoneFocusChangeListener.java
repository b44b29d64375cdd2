/*
 * Shows the phone field's finished indicator only when the field has lost focus and holds a
 * non-empty, valid phone number, and hides it otherwise; focus is read from mEtBindPhone itself,
 * not from hasFocus.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

final class PhoneFocusChangeListener implements QuickDelEditView.OnFocusChangedListener {

    final BindingPhoneActivity activity;

    PhoneFocusChangeListener(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        // While the field is focused or empty the indicator stays hidden, so partial input never
        // shows it.
        if (activity.mEtBindPhone.isFocused() || AppUtils.isEmptyEditText(activity.mEtBindPhone)) {
            activity.mIvFinished.setVisibility(View.GONE);
        } else {
            if (AppUtils.validatePhone(activity.mEtBindPhone)) {
                activity.mIvFinished.setVisibility(View.VISIBLE);
            } else {
                activity.mIvFinished.setVisibility(View.GONE);
            }
        }
    }
}
