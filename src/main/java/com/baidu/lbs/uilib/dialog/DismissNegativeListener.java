/*
 * Default negative listener for MessageDialog. Any click, whatever button code it gets, just
 * dismisses the owner.
 */
package com.baidu.lbs.uilib.dialog;

import android.content.DialogInterface;

/**
 * 取消
 *
 */
final class DismissNegativeListener implements DialogInterface.OnClickListener {

    final MessageDialog owner;

    DismissNegativeListener(MessageDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.dismiss();
    }

}
