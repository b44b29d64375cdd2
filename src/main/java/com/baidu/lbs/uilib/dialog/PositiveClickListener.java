/*
 * View click handler for the positive button. It calls the owner's current positiveListener with
 * button code 0, if one is set.
 */
package com.baidu.lbs.uilib.dialog;

import android.view.View;

/**
 * 确定
 */
final class PositiveClickListener implements View.OnClickListener {

    final MessageDialog owner;

    PositiveClickListener(MessageDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (owner.positiveListener != null) {
            owner.positiveListener.onClick(owner.dialog, 0);
        }
    }

}
