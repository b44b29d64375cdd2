// Stand-in for the wallet SDK's login continuation com.baidu.wallet.api.CheckPwdLoginCallback: after login the password check goes on; a failed login ends it (2).
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.wallet.base.datamodel.AccountManager;

import java.util.Map;

final class CheckPwdLoginCallback implements ILoginBackListener {
    private final BaiduWallet wallet;
    private final Context context;
    private final Map extra;
    private final CheckCallBack callBack;

    CheckPwdLoginCallback(BaiduWallet wallet, Context context, Map extra, CheckCallBack callBack) {
        this.wallet = wallet;
        this.context = context;
        this.extra = extra;
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(int loginType, String token) {
        AccountManager.getInstance(context).saveBdussOrToken(loginType, token);
        wallet.doCheckPwd(context, extra, callBack);
    }

    @Override
    public void onFail(int errType, String errMsg) {
        callBack.onCheckResult(2, errMsg);
    }
}
