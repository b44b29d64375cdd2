/*
 * Default listener for SingleButtonDialog's button. Any click, with any button code, only
 * dismisses the owning dialog.
 */
package com.baidu.lbs.uilib.dialog;

import android.content.DialogInterface;

/**
 * 确定隐藏对话框
 */
final class SingleDismissListener implements DialogInterface.OnClickListener {
    final SingleButtonDialog owner;

    SingleDismissListener(SingleButtonDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.dismiss();
    }
}
