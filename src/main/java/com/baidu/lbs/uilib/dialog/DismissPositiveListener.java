/*
 * Default positive listener for MessageDialog. Any click, whatever button code it gets, simply
 * dismisses the owner.
 */
package com.baidu.lbs.uilib.dialog;

import android.content.DialogInterface;

/**
 * 确定
 */
final class DismissPositiveListener implements DialogInterface.OnClickListener {

    final MessageDialog owner;

    DismissPositiveListener(MessageDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.dismiss();
    }

}
