/*
 * Payment-result listener for the cashier started from ApplyRechargeActivity. Each outcome shows a
 * toast, and only success closes the page.
 */
package com.baidu.waimai.balance.ui.activity;

import com.baidu.waimai.cashier.pay.PayResultListener;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class CashierPaymentCallback implements PayResultListener {
    final ApplyRechargeActivity activity;

    /**
     * @param applyRechargeActivity activity
     */
    CashierPaymentCallback(final ApplyRechargeActivity applyRechargeActivity) {
        this.activity = applyRechargeActivity;
    }

    @Override
    public void onCancel() {
        AppUtils.showToast("\u652f\u4ed8\u53d6\u6d88");
    }

    @Override
    public void onFailure() {
        AppUtils.showToast("\u652f\u4ed8\u5931\u8d25");
    }

    @Override
    public void onSuccess() {
        AppUtils.showToast("\u652f\u4ed8\u6210\u529f");
        // Success posts two events, 23 and then 33, before finishing. Cancel and failure post
        // nothing and leave the recharge page open.
        EventPoster.getInstance().post(23);
        EventPoster.getInstance().post(33);
        this.activity.finish();
    }
}
