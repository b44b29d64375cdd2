/*
 * Extends PassUtil.PassNormalize. A true result from the base onNormalize refreshes the balance
 * with bindCardChanged cleared, and a false result finishes the activity.
 */
package com.baidu.wallet.balance;

import android.content.Context;

import com.baidu.wallet.core.utils.PassUtil;

import java.util.Map;

class WalletBalanceNormalizeCallback extends PassUtil.PassNormalize {
    final WalletBalanceActivity activity;

    WalletBalanceNormalizeCallback(WalletBalanceActivity owner) {
        activity = owner;
    }

    @Override
    public boolean onNormalize(Context context, int normalizeStatus,
                               Map extraInfo) {
        if (super.onNormalize(context, normalizeStatus, extraInfo)) {
            activity.bindCardChanged = false;
            activity.refreshBalance();
        } else {
            activity.finish();
        }
        // Returns false in both branches, whatever the base call returned.
        return false;
    }
}
