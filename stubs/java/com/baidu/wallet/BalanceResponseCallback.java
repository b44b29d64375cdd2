// Stand-in for the wallet SDK's response handler com.baidu.wallet.BalanceResponseCallback: hands the balance to the callback (null on failure).
package com.baidu.wallet;

import com.baidu.wallet.core.beans.IBeanResponseCallback;
import android.content.Context;

import com.baidu.wallet.api.IHasBalanceCallback;

import java.util.HashMap;

final class BalanceResponseCallback implements IBeanResponseCallback {
    private final BaiduWalletServiceController controller;
    private final HashMap<String, String> result;
    private final Context context;
    private final IHasBalanceCallback callback;

    BalanceResponseCallback(BaiduWalletServiceController controller, HashMap<String, String> result, Context context, IHasBalanceCallback callback) {
        this.controller = controller;
        this.result = result;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onBeanExecSuccess(int beanId, Object response, String responseText) {
        callback.onResult(result);
    }

    @Override
    public void onBeanExecFailure(int beanId, int errorNo, String errMsg) {
        callback.onResult(null);
    }
}
