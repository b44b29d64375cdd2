/*
 * Dialog click handler that starts ID-card validation for first-time payment-password setup.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.DialogInterface;

/**
 * 设置支付密码点击
 */
final class SetPasswordDialogListener implements DialogInterface.OnClickListener {
    final BalanceHomeActivity activity;

    /**
     * @param activity2 activity
     */
    SetPasswordDialogListener(final BalanceHomeActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The "first_set_pwd" string tells goToValidateIdCard which purpose this validation
        // serves.
        this.activity.goToValidateIdCard("first_set_pwd");
    }
}
