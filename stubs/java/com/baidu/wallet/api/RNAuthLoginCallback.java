// Stand-in for the wallet SDK's login continuation com.baidu.wallet.api.RNAuthLoginCallback: after login the real-name check goes on; a failed login ends it (2).
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.wallet.base.datamodel.AccountManager;
import com.baidu.wallet.rnauth.RNAuthCallBack;

import java.util.Map;

final class RNAuthLoginCallback implements ILoginBackListener {
    private final BaiduWallet wallet;
    private final Map extra;
    private final Context context;
    private final RNAuthCallBack callBack;

    RNAuthLoginCallback(BaiduWallet wallet, Map extra, Context context, RNAuthCallBack callBack) {
        this.wallet = wallet;
        this.extra = extra;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(int loginType, String token) {
        AccountManager.getInstance(context).saveBdussOrToken(loginType, token);
        wallet.doRNAuth(context, extra, callBack);
    }

    @Override
    public void onFail(int errType, String errMsg) {
        callBack.onRNAuthResult(2, errMsg);
    }
}
