/*
 * Clickable text span on the balance screen that opens the password-setting flow through
 * PasswordController, passing mAct and the activity itself.
 */
package com.baidu.wallet.balance;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.baidu.wallet.base.controllers.PasswordController;

class PasswordClickableSpan extends ClickableSpan {
    final WalletBalanceActivity activity;

    PasswordClickableSpan(WalletBalanceActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View widget) {
        PasswordController.getPassWordInstance()
                .setPasswdByUser(activity.mAct,
                        activity);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Not calling super skips ClickableSpan's default link colour and underline; only the
        // underline is set, and it is set to off.
        ds.setUnderlineText(false);
    }
}
