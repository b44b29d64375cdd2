/*
 * Click handler for the single dialog button. It reads the owner's buttonListener at click time
 * and calls it with button code 0.
 */
package com.baidu.lbs.uilib.dialog;

import android.view.View;

/**
 * 确定按钮监听
 */
final class ConfirmClickListener implements View.OnClickListener {

    final SingleButtonDialog owner;

    ConfirmClickListener(SingleButtonDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View v) {

        if (owner.buttonListener != null) {
            owner.buttonListener.onClick(owner.dialog, 0);
        }
    }

}
