// Stand-in for the wallet SDK's response handler com.baidu.wallet.api.HometabResponseCallback: hands the home tab's answer to the host's callback.
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.wallet.core.beans.IBeanResponseCallback;

final class HometabResponseCallback implements IBeanResponseCallback {
    private final BaiduWallet wallet;
    private final IHometabCallBack callBack;
    private final Context context;

    HometabResponseCallback(BaiduWallet wallet, IHometabCallBack callBack, Context context) {
        this.wallet = wallet;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void onBeanExecSuccess(int beanId, Object response, String responseText) {
        if (callBack != null) {
            callBack.onResponse(0, responseText);
        }
    }

    @Override
    public void onBeanExecFailure(int beanId, int errorNo, String errMsg) {
        if (callBack != null) {
            callBack.onResponse(errorNo, errMsg);
        }
    }
}
