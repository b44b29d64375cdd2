/*
 * Click handler whose only action is to call the activity's loadBalanceInfo, so each tap re-runs
 * whatever balance request that method issues.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

final class BalanceStatusRefreshClickListener implements View.OnClickListener {
    private final BalanceStatusActivity activity;

    BalanceStatusRefreshClickListener(BalanceStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadBalanceInfo();
    }
}
