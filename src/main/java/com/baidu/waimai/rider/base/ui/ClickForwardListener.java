/*
 * Forwards a click to the dialog's clickListener, read at click time, so a listener set later is
 * still used; a null listener is ignored.
 */
package com.baidu.waimai.rider.base.ui;

import android.view.View;

final class ClickForwardListener implements View.OnClickListener {

    final CaptchaDialog dialog;

    ClickForwardListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.clickListener != null) {
            dialog.clickListener.onClick(v);
        }
    }
}
