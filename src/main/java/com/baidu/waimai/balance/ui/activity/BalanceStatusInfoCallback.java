/*
 * Network callback for balance info: on success it stores the result on the activity, tags it with
 * type 1 and asks the activity to redraw its status, while failure and finish only defer to
 * RiderCallBack.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.model.BalanceInfoModel;
import com.baidu.waimai.rider.base.net.RiderCallBack;

final class BalanceStatusInfoCallback extends RiderCallBack<BalanceInfoModel> {
    private final BalanceStatusActivity activity;

    BalanceStatusInfoCallback(BalanceStatusActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(BalanceInfoModel obj) {
        BalanceInfoModel balanceInfoModel = (BalanceInfoModel) obj;
        super.onResultSuccess(balanceInfoModel);
        // The field is overwritten even with null, so a null result clears earlier info and the
        // status button then shows its load-failure toast.
        activity.balanceInfo = balanceInfoModel;
        if (activity.balanceInfo != null) {
            activity.balanceInfo.setType(1);
        }
        activity.refreshStatus();
    }

    @Override
    public final void onResultFailure(int code, String message) {
        super.onResultFailure(code, message);
    }

    @Override
    public final void onFinished() {
        super.onFinished();
    }
}
