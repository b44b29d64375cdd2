/*
 * Handles the confirm tap of the payment password dialog. Input of at least six characters closes
 * the dialog and then passes the trimmed text to the registered listener, if one is set. Empty or
 * shorter input only shows a toast asking for a six-digit numeric password.
 */
package com.baidu.waimai.balance.ui.dialog;

import android.view.View;

import com.baidu.waimai.rider.base.ui.AppUtils;

final class PayPasswordConfirmListener implements View.OnClickListener {
    final PayPasswordDialog owner;
    PayPasswordConfirmListener(PayPasswordDialog payPasswordDialog) {
        owner = payPasswordDialog;
    }
    
    @Override
    public final void onClick(View view) {
        if (!AppUtils.isEmptyEditText(owner.passwordInput) && owner.passwordInput.getText().length() >= 6) {
            owner.dismiss();
            if (owner.listener != null) {
                owner.listener.onPasswordEntered(AppUtils.getTrimmedEditText(owner.passwordInput));
            }
        } else {
            AppUtils.showToast("请输入6位数字密码");
        }
    }
}
