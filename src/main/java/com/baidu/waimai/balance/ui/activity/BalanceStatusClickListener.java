package com.baidu.waimai.balance.ui.activity;

import android.view.View;

import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * Sends the open-withdrawal request only after balance info has loaded and checkInput accepts the form.
 */
final class BalanceStatusClickListener implements View.OnClickListener {
    private final BalanceStatusActivity activity;

    BalanceStatusClickListener(BalanceStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A null balanceInfo means the info request has not succeeded yet, so a fetch-failed toast
        // is shown instead.
        if (activity.balanceInfo != null) {
            if (BalanceStatusActivity.checkInput(activity)) {
                BalanceStatusActivity.openWithdraw(activity);
            }
        } else {
            AppUtils.showToast("余额账户信息获取失败");
        }
    }
}
