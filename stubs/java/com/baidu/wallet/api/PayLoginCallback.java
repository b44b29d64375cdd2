// Stand-in for the wallet SDK's login continuation com.baidu.wallet.api.PayLoginCallback: after login the payment goes on; a failed login ends it as cancelled (2).
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.wallet.base.datamodel.AccountManager;
import com.baidu.android.pay.PayCallBack;

import java.util.Map;

final class PayLoginCallback implements ILoginBackListener {
    private final BaiduWallet wallet;
    private final Context context;
    private final Map extra;
    private final String orderInfo;
    private final PayCallBack callBack;

    PayLoginCallback(BaiduWallet wallet, Context context, Map extra, String orderInfo, PayCallBack callBack) {
        this.wallet = wallet;
        this.context = context;
        this.extra = extra;
        this.orderInfo = orderInfo;
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(int loginType, String token) {
        AccountManager.getInstance(context).saveBdussOrToken(loginType, token);
        wallet.doPay(context, orderInfo, callBack, extra);
    }

    @Override
    public void onFail(int errType, String errMsg) {
        callBack.onPayResult(2, errMsg);
    }
}
