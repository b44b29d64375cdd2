/*
 * Auth result handler for the balance screen: status 0 clears bindCardChanged and refreshes the
 * balance, and any other status finishes the activity.
 */
package com.baidu.wallet.balance;

import com.baidu.wallet.rnauth.RNAuthCallBack;

class WalletBalanceAuthCallback implements RNAuthCallBack {
    final WalletBalanceActivity activity;

    WalletBalanceAuthCallback(WalletBalanceActivity owner) {
        activity = owner;
    }

    @Override
    public void onRNAuthResult(int status, String desc) {
        if (status == 0) {
            // 刷新余额页面
            activity.bindCardChanged = false;
            activity.refreshBalance();
        } else {
            activity.finish();
        }
    }
}
