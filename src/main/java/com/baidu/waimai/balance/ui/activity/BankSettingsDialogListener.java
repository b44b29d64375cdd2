/*
 * Dialog click handler that opens SecuritySettingsActivity with the bank details taken from the
 * activity's loaded balance info.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 跳转安全设置页
 */
final class BankSettingsDialogListener implements DialogInterface.OnClickListener {
    final BalanceHomeActivity activity;

    /**
     * @param activity2 activity
     */
    BankSettingsDialogListener(final BalanceHomeActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final Intent intent = new Intent(this.activity, SecuritySettingsActivity.class);
        // balanceInfo must already be set, normally by BalanceHomeCallBack. The three extras carry
        // the bank name, the card number and whether a card is bound.
        intent.putExtra("name", this.activity.balanceInfo.getBankName());
        intent.putExtra("no", this.activity.balanceInfo.getBankCard());
        intent.putExtra("has_bind", this.activity.balanceInfo.hasBindBankCard());
        this.activity.intentTo(intent);
    }
}
