/*
 * Bind-card callback for the balance screen. On success it toasts a bind-success text, sets
 * bindCardChanged and refreshes the balance. Failures are ignored.
 */
package com.baidu.wallet.balance;

import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.paysdk.api.BaiduPay;

class WalletBalanceBindCardCallback implements BaiduPay.IBindCardCallback {
    final WalletBalanceActivity activity;

    WalletBalanceBindCardCallback(WalletBalanceActivity owner) {
        activity = owner;
    }

    @Override
    public void onChangeSucceed() {
        GlobalUtils.toast(activity.mAct, ResUtils.getString(activity.mAct, "wallet_base_bind_success"));
        // 刷新余额页面
        activity.bindCardChanged = true;
        activity.refreshBalance();
    }

    @Override
    public void onChangeFailed(String msg) {
    }
}
