// Stand-in for the wallet SDK's login continuation com.baidu.wallet.api.TransRecordsLoginCallback: after login the records open.
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.wallet.base.datamodel.AccountManager;

final class TransRecordsLoginCallback implements ILoginBackListener {
    private final BaiduWallet wallet;
    private final Context context;
    private final boolean check;

    TransRecordsLoginCallback(BaiduWallet wallet, Context context, boolean check) {
        this.wallet = wallet;
        this.context = context;
        this.check = check;
    }

    @Override
    public void onSuccess(int loginType, String token) {
        AccountManager.getInstance(context).saveBdussOrToken(loginType, token);
        wallet.checkTransRecords(context);
    }

    @Override
    public void onFail(int errType, String errMsg) {
    }
}
