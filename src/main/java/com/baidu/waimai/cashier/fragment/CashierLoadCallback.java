/*
 * Handles the answer to the cashier load request: on success it fills the fragment's header and
 * platform list and picks the platform that starts out selected, and after success or failure
 * onFinish clears the loading state.
 */
package com.baidu.waimai.cashier.fragment;

import android.text.TextUtils;
import android.view.View;

import com.baidu.waimai.cashier.model.RiderCashierModel;
import com.baidu.waimai.cashier.model.RiderPayPlatItemModel;
import com.baidu.waimai.cashier.net.ClientCallback;
import com.baidu.waimai.cashier.util.CommonUtils;

import java.util.ArrayList;

final class CashierLoadCallback extends ClientCallback {
    final CashierFragment fragment;

    CashierLoadCallback(CashierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object model) {
        RiderCashierModel orderModel = (RiderCashierModel) model;
        fragment.loadingLayout.setVisibility(View.GONE);
        fragment.cashierModel = orderModel;
        // A null model means there is nothing to show; the else branch only raises a toast and
        // leaves selectedPayPlat null, so the pay button stays inert.
        if (fragment.cashierModel != null) {
            ArrayList<RiderPayPlatItemModel> list = fragment.cashierModel.getPayPlatList();
            fragment.headerView.setGoodsName(fragment.cashierModel.getGoodsName());
            fragment.headerView.startCountDown(fragment.cashierModel.getLeftTime());
            fragment.headerView.setAmount(fragment.cashierModel.getAmount());

            // Takes the first row with selected == 1 as the default choice and shows its amount;
            // the break stops later flagged rows from overriding it, and if no row is flagged
            // nothing is preselected.
            for(RiderPayPlatItemModel item: list){
                if(item.getSelected() == 1){
                    fragment.selectedPayPlat = item;
                    String amount = item.getAmount();
                    if (!TextUtils.isEmpty(amount)) {
                        fragment.amountText.setText("" + amount +"");
                    }
                    break;
                }
            }
            fragment.adapter.setData(list);
        } else {
            CommonUtils.showToast("");
        }
    }

    @Override
    public final void onFailure(int errNo, String errMsg, String jsonErrMsg) {
        super.onFailure(errNo, errMsg, jsonErrMsg);
        fragment.loadingLayout.setVisibility(View.VISIBLE);
        fragment.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFinish() {
        // hideLoading is inherited from the base fragment and pairs with the showLoading call in
        // onCreateView.
        fragment.hideLoading();
        super.onFinish();
    }
}
