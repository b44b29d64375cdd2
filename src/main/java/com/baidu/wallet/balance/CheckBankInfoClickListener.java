/*
 * On click, opens the bank-info view through the wallet singleton's checkMyBankInfo with the
 * host's mAct, then finishes the balance activity.
 */
package com.baidu.wallet.balance;

import android.view.View;

import com.baidu.wallet.api.BaiduWallet;

class CheckBankInfoClickListener implements View.OnClickListener {
    final WalletBalanceActivity activity;

    CheckBankInfoClickListener(WalletBalanceActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        BaiduWallet.getInstance().checkMyBankInfo(activity.mAct);
        activity.finish();
    }
}
