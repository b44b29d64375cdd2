// Stand-in for the wallet SDK's response handler com.baidu.wallet.api.WalletInterfaceResponseCallback: hands the wallet entries' answer to the host's listener.
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.wallet.core.beans.IBeanResponseCallback;

final class WalletInterfaceResponseCallback implements IBeanResponseCallback {
    private final BaiduWallet wallet;
    private final Context context;
    private final IWalletOuterInterfaceListener listener;

    WalletInterfaceResponseCallback(BaiduWallet wallet, Context context, IWalletOuterInterfaceListener listener) {
        this.wallet = wallet;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBeanExecSuccess(int beanId, Object response, String responseText) {
        if (listener != null) {
            listener.onReceived(0, responseText);
        }
    }

    @Override
    public void onBeanExecFailure(int beanId, int errorNo, String errMsg) {
        if (listener != null) {
            listener.onReceived(errorNo, errMsg);
        }
    }
}
