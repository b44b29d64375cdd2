// Stand-in for the wallet SDK's login continuation com.baidu.wallet.LaunchIntentLoginCallback: after login the wallet page opens.
package com.baidu.wallet;

import android.content.Context;
import android.content.Intent;

import com.baidu.wallet.api.ILoginBackListener;
import com.baidu.wallet.base.datamodel.AccountManager;

final class LaunchIntentLoginCallback implements ILoginBackListener {
    private final BaiduWalletServiceController controller;
    private final Context context;
    private final Intent intent;

    LaunchIntentLoginCallback(BaiduWalletServiceController controller, Context context, Intent intent) {
        this.controller = controller;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onSuccess(int loginType, String token) {
        AccountManager.getInstance(context).saveBdussOrToken(loginType, token);
        context.startActivity(intent);
    }

    @Override
    public void onFail(int errType, String errMsg) {
    }
}
