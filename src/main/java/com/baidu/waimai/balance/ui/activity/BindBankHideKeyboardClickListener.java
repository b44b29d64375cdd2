/*
 * Click handler that hides the soft keyboard, when the input method is active, using the window
 * token of the keyboard helper's input view, and then dismisses that helper.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class BindBankHideKeyboardClickListener implements View.OnClickListener {
    private final BindBankCardActivity activity;

    BindBankHideKeyboardClickListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.inputMethodManager.isActive()) {
            activity.inputMethodManager.hideSoftInputFromWindow(activity.keyboardHelper.getInputView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        activity.keyboardHelper.dismiss();
    }
}
