/*
 * Dialog click handler that, whatever button it is attached to, asks the object in the submit
 * callback's activity field to show the password dialog.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.DialogInterface;

/**
 * 申请提现对话框确认点击
 */
final class ApplyCashConfirmListener implements DialogInterface.OnClickListener {
    final ApplyCashSubmitCallBack holder;

    /**
     * @param holder 提交提现回调
     */
    ApplyCashConfirmListener(final ApplyCashSubmitCallBack holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The which argument is ignored, so every button wired to this listener leads to the
        // password prompt.
        this.holder.activity.showPasswordDialog();
    }
}
