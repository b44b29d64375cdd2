// Stand-in for the wallet SDK's login continuation com.baidu.wallet.api.LbsPayLoginCallback: keeps the login; the LBS payment is started again by the host.
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.wallet.base.datamodel.AccountManager;

final class LbsPayLoginCallback implements ILoginBackListener {
    private final BaiduWallet wallet;
    private final Context context;

    LbsPayLoginCallback(BaiduWallet wallet, Context context) {
        this.wallet = wallet;
        this.context = context;
    }

    @Override
    public void onSuccess(int loginType, String token) {
        AccountManager.getInstance(context).saveBdussOrToken(loginType, token);
    }

    @Override
    public void onFail(int errType, String errMsg) {
    }
}
