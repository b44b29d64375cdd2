/*
 * Closes dialog 50, the same id SkipStep2Listener shows, and then starts card binding with true
 * through RNAuthManager.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.rnauth.manager.RNAuthManager;

class CardListDismissListener implements View.OnClickListener {
    final RNAuthCardListActivity activity;

    CardListDismissListener(RNAuthCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GlobalUtils.safeDismissDialog(this.activity, 50);
        // The true flag differs from AddBankCardListener, which passes false to the same call.
        RNAuthManager.getInstance().startBindCard(this.activity, true);
    }
}
