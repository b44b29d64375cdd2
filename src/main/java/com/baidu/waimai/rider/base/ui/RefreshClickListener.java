/*
 * Dismisses the captcha dialog on any click, without reloading the captcha.
 */
package com.baidu.waimai.rider.base.ui;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

    final CaptchaDialog dialog;

    RefreshClickListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
