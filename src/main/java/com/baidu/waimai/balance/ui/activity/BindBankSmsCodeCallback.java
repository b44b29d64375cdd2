/*
 * Callback for the bind SMS code request: success closes the loading dialog, starts a countdown of
 * 60 on the send button and hides the keyboard helper, while failure closes the dialog and reloads
 * the helper's captcha for another try.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import com.baidu.waimai.rider.base.net.RiderCallBack;

final class BindBankSmsCodeCallback extends RiderCallBack<Void> {
    private final BindBankCardActivity activity;

    BindBankSmsCodeCallback(BindBankCardActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(Void obj) {
        super.onResultSuccess((Void) obj);
        activity.dismissLoadingDialog();
        activity.sendCodeButton.startCountDown(60);
        // The soft keyboard is hidden only when the input method is active, but the helper itself
        // is dismissed either way.
        if (activity.inputMethodManager.isActive()) {
            activity.inputMethodManager.hideSoftInputFromWindow(activity.keyboardHelper.getInputView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        activity.keyboardHelper.dismiss();
    }

    @Override
    public final void onResultFailure(int code, String message) {
        super.onResultFailure(code, message);
        activity.dismissLoadingDialog();
        activity.keyboardHelper.loadCaptcha();
    }
}
