/*
 * Dialog button handler for BaseFragmentActivity with the same effect as
 * FragmentExitConfirmListener: it dismisses the dialog and posts event code 4.
 */
package com.baidu.waimai.rider.base;

import android.content.DialogInterface;

import com.baidu.waimai.rider.base.ui.EventPoster;

final class FragmentExitConfirmListenerAlt implements DialogInterface.OnClickListener {
    final BaseFragmentActivity activity;

    FragmentExitConfirmListenerAlt(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        EventPoster.getInstance();
        // The which argument is ignored, so every button takes this path.
        EventPoster.post(4);
    }
}
