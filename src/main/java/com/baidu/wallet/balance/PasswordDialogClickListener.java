/*
 * Dialog button handler that starts the password-setting flow with the balance activity as
 * argument, then dismisses dialog 3 on mAct.
 */
package com.baidu.wallet.balance;

import android.view.View;

import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.core.utils.GlobalUtils;

class PasswordDialogClickListener implements View.OnClickListener {
    final WalletBalanceActivity activity;

    PasswordDialogClickListener(WalletBalanceActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        PasswordController.getPassWordInstance().setPasswdByUser(activity
                .mAct, activity);
        GlobalUtils.safeDismissDialog(activity.mAct, 3);
    }
}
