/*
 * Adapts the wallet SDK's PayCallBack to BdWalletPayManager.handleResult, carrying the caller's
 * listener and extras from pay.
 */
package com.baidu.waimai.cashier.pay;

import com.baidu.android.pay.PayCallBack;

import java.util.HashMap;

final class BdWalletPayCallback implements PayCallBack {
    final BdWalletPayManager manager;

    final PayResultListener callback;

    final HashMap extras;

    BdWalletPayCallback(BdWalletPayManager manager, HashMap extras, PayResultListener callback) {
        this.manager = manager;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void onPayResult(int statusCode, String webPayJsonStr) {
        manager.handleResult(statusCode, webPayJsonStr, callback);
    }

    @Override
    public final boolean isHideLoadingDialog() {
        return false;
    }
}
