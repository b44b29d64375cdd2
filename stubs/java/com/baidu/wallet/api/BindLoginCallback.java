// Stand-in for the wallet SDK's login continuation com.baidu.wallet.api.BindLoginCallback: after login the binding goes on; a failed login ends it (2).
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.wallet.base.datamodel.AccountManager;
import com.baidu.android.pay.BindBack;

import java.util.Map;

final class BindLoginCallback implements ILoginBackListener {
    private final BaiduWallet wallet;
    private final Map extra;
    private final String orderInfo;
    private final Context context;
    private final BindBack callBack;

    BindLoginCallback(BaiduWallet wallet, Map extra, String orderInfo, Context context, BindBack callBack) {
        this.wallet = wallet;
        this.extra = extra;
        this.orderInfo = orderInfo;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(int loginType, String token) {
        AccountManager.getInstance(context).saveBdussOrToken(loginType, token);
        wallet.doInnerBind(context, callBack, extra, orderInfo);
    }

    @Override
    public void onFail(int errType, String errMsg) {
        callBack.onBindResult(2, errMsg);
    }
}
