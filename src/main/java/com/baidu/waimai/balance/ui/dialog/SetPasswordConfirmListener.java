/*
 * Drives the two-step entry of the set-password dialog on each confirm tap, reading and writing
 * the dialog's step, firstPassword and passwordInput fields.
 */
package com.baidu.waimai.balance.ui.dialog;

import android.view.View;

import com.baidu.waimai.rider.base.ui.AppUtils;

final class SetPasswordConfirmListener implements View.OnClickListener {
    final SetPayPasswordDialog owner;
    SetPasswordConfirmListener(SetPayPasswordDialog setPayPasswordDialog) {
        owner = setPayPasswordDialog;
    }
    
    @Override
    public final void onClick(View view) {
        if (!AppUtils.isEmptyEditText(owner.passwordInput) && owner.passwordInput.getText().length() >= 6) {
            // The first step stores the trimmed entry and moves the dialog to the repeat step.
            // updateViews then clears the input.
            if (owner.step == 1) {
                owner.firstPassword = AppUtils.getTrimmedEditText(owner.passwordInput);
                owner.step = 2;
                owner.updateViews();
            } else if (AppUtils.isEmptyText(owner.firstPassword) || owner.firstPassword.equals(AppUtils.getTrimmedEditText(owner.passwordInput))) {
                owner.dismiss();
                if (owner.listener != null) {
                    owner.listener.onPasswordSet(AppUtils.getTrimmedEditText(owner.passwordInput));
                }
            } else {
                AppUtils.showToast("两次输入的密码不一致");
                // Stays on step two with a cleared input, so the user retries only the repeated
                // entry.
                owner.passwordInput.setText("");
            }
        } else {
            AppUtils.showToast("请输入6位数字密码");
        }
    }
}
