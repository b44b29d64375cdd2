/*
 * Callback for the balance-info fetch after binding: a non-null result is saved to UserInfoStore
 * and the activity closes, with bindType "1" toasting a bind success and any other value toasting
 * a rebind success.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.rider.base.model.BalanceInfoModel;
import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class BindBankResultCallback extends RiderCallBack<BalanceInfoModel> {
    private final BindBankCardActivity activity;

    BindBankResultCallback(BindBankCardActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResultSuccess(BalanceInfoModel obj) {
        BalanceInfoModel balanceInfoModel = (BalanceInfoModel) obj;
        super.onResultSuccess(balanceInfoModel);
        activity.dismissLoadingDialog();
        // A null model only closes the loading dialog and keeps the screen open.
        if (balanceInfoModel != null) {
            UserInfoStore.getInstance().setBalanceInfo(balanceInfoModel);
            if ("1".equals(activity.bindType)) {
                AppUtils.showToast("绑定成功");
                // -1 equals Activity.RESULT_OK, so only bindType "1" reports success to the
                // caller; a rebind finishes without setting a result.
                activity.setResult(-1, null);
                activity.doFinish();
                return;
            }
            AppUtils.showToast("换绑成功");
            activity.doFinish();
        }
    }

    @Override
    public final void onResultFailure(int code, String message) {
        super.onResultFailure(code, message);
        activity.dismissLoadingDialog();
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        activity.dismissLoadingDialog();
    }
}
