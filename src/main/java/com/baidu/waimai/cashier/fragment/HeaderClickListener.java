/*
 * Routes clicks from the cashier's back and pay buttons, telling them apart by comparing the
 * clicked view with the fragment's fields; other views are ignored. Back opens the exit dialog,
 * while pay runs a chain of checks before requesting payment parameters.
 */
package com.baidu.waimai.cashier.fragment;

import android.view.View;

import com.baidu.waimai.cashier.net.CashierRequest;
import com.baidu.waimai.cashier.util.CommonUtils;

final class HeaderClickListener implements View.OnClickListener {
    final CashierFragment fragment;

    HeaderClickListener(CashierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (view == fragment.backButton) {
            fragment.showExitDialog();
        } else if (view == fragment.payButton) {
            // With no selected platform the tap is ignored without any message.
            if (fragment.selectedPayPlat != null) {
                // An expired countdown hands off to the header's time-up handling instead of
                // paying.
                if (fragment.headerView != null && fragment.headerView.isTimeUp()) {
                    fragment.headerView.onTimeUp();
                } else {
                    if (!CommonUtils.isNetworkAvailable()) {
                        CommonUtils
                                .showToast("当前网络不可用，请稍后重试");
                        return;
                    }
                    // The loading state shown here is hidden by GoToPayCallback.onFinish.
                    fragment.showLoading();
                    CashierRequest.getInstance().requestPayParams(fragment.cashierParams,""+ fragment.selectedPayPlat.getPaySupplier(),new GoToPayCallback(fragment));
                }
            }
        }
    }
}
