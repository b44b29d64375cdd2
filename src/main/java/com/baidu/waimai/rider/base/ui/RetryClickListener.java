/*
 * Reloads the captcha on every click, without checking the hint text.
 */
package com.baidu.waimai.rider.base.ui;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    final CaptchaDialog dialog;

    RetryClickListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.loadCaptcha();
    }
}
