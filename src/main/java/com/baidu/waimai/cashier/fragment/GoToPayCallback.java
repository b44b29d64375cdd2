/*
 * Handles the pay-parameters request sent from the pay button: it pulls the app id out of the
 * returned JSON and hands the raw parameters to the payment manager for the selected platform.
 */
package com.baidu.waimai.cashier.fragment;

import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.model.RiderGoToPayModel;
import com.baidu.waimai.cashier.net.ClientCallback;
import com.baidu.waimai.cashier.util.CommonUtils;

import org.json.JSONObject;

final class GoToPayCallback extends ClientCallback {
    final CashierFragment fragment;
    GoToPayCallback(CashierFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onSuccess(Object model) {
        RiderGoToPayModel payModel = (RiderGoToPayModel)model;
        if(payModel != null){
            String appPay = payModel.getPayParams();
            String appId = "";
            // If the string is not valid JSON or has no "appid", the exception is swallowed and
            // appId stays empty; the payment is still launched with the raw parameter string.
            try {
                JSONObject object = new JSONObject(appPay);
                appId = object.getString("appid");
            } catch (Exception e) {
            }
            // The supplier code becomes a string by concatenation, so supplier 3 is passed as "3".
            RiderCashierManager.getInstance().pay(fragment.getActivity(), "" + fragment.selectedPayPlat.getPaySupplier(), appPay, appId);

        }else{
            CommonUtils.showToast("获取第三方支付参数错误");
        }
    }
    @Override
    public final void onFailure(int errNo, String errMsg, String jsonErrMsg) {
        super.onFailure(errNo, errMsg, jsonErrMsg);
    }

    @Override
    public final void onFinish() {
        // Hides the loading state that HeaderClickListener showed before sending the request,
        // after success or failure.
        fragment.hideLoading();
        super.onFinish();
    }
}
