/*
 * Runnable that makes the balance activity's tipView INVISIBLE, which keeps its layout space,
 * unlike GONE.
 */
package com.baidu.wallet.balance;

import android.view.View;

class HideViewRunnable implements Runnable {
    final WalletBalanceActivity activity;

    HideViewRunnable(WalletBalanceActivity owner) {
        activity = owner;
    }

    @Override
    public void run() {
        activity.tipView.setVisibility(View.INVISIBLE);
    }
}
