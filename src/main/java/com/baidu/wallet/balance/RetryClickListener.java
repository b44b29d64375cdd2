/*
 * On click, dismisses dialog 65534 on mAct before calling the balance activity's retryRequest.
 */
package com.baidu.wallet.balance;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;

class RetryClickListener implements View.OnClickListener {
    final WalletBalanceActivity activity;

    RetryClickListener(WalletBalanceActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        GlobalUtils.safeDismissDialog(activity.mAct, 65534);
        activity.retryRequest();
    }
}
