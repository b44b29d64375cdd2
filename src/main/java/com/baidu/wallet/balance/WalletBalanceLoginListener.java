/*
 * Login callback for the balance screen. On success it stores the credential through
 * AccountManager, clears bindCardChanged and refreshes the balance. A login failure does nothing.
 */
package com.baidu.wallet.balance;

import com.baidu.wallet.api.ILoginBackListener;
import com.baidu.wallet.base.datamodel.AccountManager;

class WalletBalanceLoginListener implements ILoginBackListener {
    final WalletBalanceActivity activity;

    WalletBalanceLoginListener(WalletBalanceActivity owner) {
        activity = owner;
    }

    @Override
    public void onFail(int errType, String errMsg) {

    }

    @Override
    public void onSuccess(int loginType, String userName) {
        AccountManager.getInstance(activity.mAct).saveBdussOrToken(loginType,
                userName);
        // 刷新余额页面
        activity.bindCardChanged = false;
        activity.refreshBalance();
    }
}
