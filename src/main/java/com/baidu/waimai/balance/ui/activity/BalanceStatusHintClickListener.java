/*
 * Click handler that leaves the status view for the form: it shows the activity's formLayout and
 * hides statusLayout, with no checks and no network call.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

import com.baidu.waimai.rider.base.ui.AppUtils;

final class BalanceStatusHintClickListener implements View.OnClickListener {
    private final BalanceStatusActivity activity;

    BalanceStatusHintClickListener(BalanceStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.show(activity.formLayout);
        AppUtils.hide(activity.statusLayout);
    }
}
