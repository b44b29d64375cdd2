/*
 * View click handler for the negative button. It calls the owner's current negativeListener with
 * button code 0, if one is set.
 */
package com.baidu.lbs.uilib.dialog;

import android.view.View;

/**
 * 取消
 */
final class NegativeClickListener implements View.OnClickListener {

    final MessageDialog owner;

    NegativeClickListener(MessageDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View v) {

        if (owner.negativeListener != null) {
            owner.negativeListener.onClick(owner.dialog, 0);
        }
    }

}
