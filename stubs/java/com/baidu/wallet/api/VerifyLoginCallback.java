// Stand-in for the wallet SDK's login continuation com.baidu.wallet.api.VerifyLoginCallback: after login the card check goes on; a failed login ends it (2).
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.wallet.base.datamodel.AccountManager;
import com.baidu.android.pay.VerifyBack;

import java.util.Map;

final class VerifyLoginCallback implements ILoginBackListener {
    private final BaiduWallet wallet;
    private final Map extra;
    private final Context context;
    private final VerifyBack callBack;

    VerifyLoginCallback(BaiduWallet wallet, Map extra, Context context, VerifyBack callBack) {
        this.wallet = wallet;
        this.extra = extra;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(int loginType, String token) {
        AccountManager.getInstance(context).saveBdussOrToken(loginType, token);
        wallet.doInnerVerify(context, callBack, extra);
    }

    @Override
    public void onFail(int errType, String errMsg) {
        callBack.onVerifyResult(2, errMsg);
    }
}
