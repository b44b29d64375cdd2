/*
 * Handles the RNAuthCallBack result for the cashback screen: status 0 loads its data, and any
 * other status finishes the activity.
 */
package com.baidu.wallet.balance;

import com.baidu.wallet.rnauth.RNAuthCallBack;

class CashBackAuthCallback implements RNAuthCallBack {
    final  CashBackAccumulateActivity activity;

    CashBackAuthCallback(CashBackAccumulateActivity owner) {
        activity = owner;
    }

    @Override
    public void onRNAuthResult(int status, String desc) {
        if (status == 0) {
            activity.loadData();
        } else {
            activity.finish();
        }
    }
}
