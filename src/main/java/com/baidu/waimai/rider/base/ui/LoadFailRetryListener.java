/*
 * Retries the captcha load only when the hint shows exactly this failure text; String.equals also
 * needs getText() to return a String.
 */
package com.baidu.waimai.rider.base.ui;

import android.view.View;

final class LoadFailRetryListener implements View.OnClickListener {

    final CaptchaDialog dialog;

    LoadFailRetryListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if ("加载失败".equals(dialog.hintText.getText())) {
            dialog.loadCaptcha();
        }
    }
}
