/*
 * Checks the captcha dialog's input when confirm is clicked: an empty field only shows a toast,
 * otherwise the trimmed text goes with the captcha's token to the dialog's submit listener.
 */
package com.baidu.waimai.rider.base.ui;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

    final CaptchaDialog dialog;

    ConfirmClickListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (AppUtils.isEmptyEditText(dialog.inputView)) {
            AppUtils.showToast("图片验证码不能为空");
            return;
        }
        if (dialog.submitListener == null) {
            return;
        }
        // Without a loaded captcha there is no token, so nothing is submitted and no message is
        // shown.
        if (dialog.captcha != null) {
            dialog.submitListener.onSubmit(AppUtils.getTrimmedEditText(dialog.inputView), dialog.captcha.getToken());
        }
    }
}
