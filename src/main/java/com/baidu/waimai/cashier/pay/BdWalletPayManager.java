/*
 * Starts a payment through the BaiduWallet SDK and maps the status code it returns to a
 * reportPayResult call and a PayResultListener call. pay stores the order id on this instance and
 * handleResult, reached through BdWalletPayCallback, reads it back, so a second pay before the
 * first result arrives makes that result report the newer id.
 */
package com.baidu.waimai.cashier.pay;

import android.content.Context;

import com.baidu.waimai.cashier.net.CashierRequest;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.wallet.api.BaiduWallet;

import java.util.HashMap;
import java.util.Map;

/**
 * 调起百度钱包支付工具类
 *
 */
public final class BdWalletPayManager {

    /** 当前Activity */
    private Context context;

    /**
     * 构造方法
     *
     * @param context 当前Activity
     */
    public BdWalletPayManager(Context context) {
        this.context = context;
    }

    /**
     * 调起支付
     *
     * @param orderId 支付订单ID
     * @param callback 结果回调
     */
    public final void pay(String orderId, HashMap<String, String> extras, PayResultListener callback) {
        // Stays empty when the user is not logged in, and the SDK then gets an empty map.
        Map<String, String> wallet = new HashMap<String, String>();
        BaiduWallet instance = BaiduWallet.getInstance();
        this.orderId = orderId;
        // A logged-in session hands its login type and token to the SDK for the payment.
        if (instance.isLogin()) {
        // 传这个参数给SDK,使用token登录。
            wallet.put("userType", String.valueOf(instance.getLoginType()));
            wallet.put("tokenValue", instance.getLoginToken());
        }
        // The callback holds this manager, so the SDK result routes back to handleResult with the
        // same listener.
        instance.doPay(context, orderId, new BdWalletPayCallback(this, extras, callback), wallet);
    }
    
    
    private String orderId;

    /**
     * Status 0 is success and 2 is cancel. Any other status is reported and passed on as a
     * failure. callback is used without a null check.
     */
    public final void handleResult(int statusCode, String webPayJsonStr, PayResultListener callback) {
        // For example status 2 reports flag "1" with status text "2" and calls onCancel, while
        // status 5 reports the same flag and calls onFailure.
        switch (statusCode) {
            case 0:
                CashierRequest.getInstance().reportPayResult(orderId, "0", String.valueOf(statusCode), webPayJsonStr, RiderCashierManager.SupportOnline.BdWallet.value,
                        new BdWalletSuccessCallback(this));
                // Only the success branch finishes the cashier, and it does so before notifying
                // the listener.
                RiderCashierManager.getInstance().finishCashier();
                callback.onSuccess();
                break;
            case 2:
                CashierRequest.getInstance().reportPayResult(orderId, "1", String.valueOf(statusCode), webPayJsonStr, RiderCashierManager.SupportOnline.BdWallet.value,
                        new BdWalletFailCallback(this));
                callback.onCancel();
                break;
            default:
                CashierRequest.getInstance().reportPayResult(orderId, "1", String.valueOf(statusCode), webPayJsonStr, RiderCashierManager.SupportOnline.BdWallet.value,
                        new BdWalletFailCallback(this));
                callback.onFailure();
                break;
        }
    }
}
