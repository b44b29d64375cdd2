// Stand-in for the wallet SDK's response handler com.baidu.wallet.CheckNewResponseCallback: hands what is new to the listener ("" on failure).
package com.baidu.wallet;

import com.baidu.wallet.core.beans.IBeanResponseCallback;
import com.baidu.android.pay.CheckNewListener;

final class CheckNewResponseCallback implements IBeanResponseCallback {
    private final BaiduWalletServiceController controller;
    private final CheckNewListener listener;

    CheckNewResponseCallback(BaiduWalletServiceController controller, CheckNewListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onBeanExecSuccess(int beanId, Object response, String responseText) {
        listener.onCheckNew(responseText == null ? "" : responseText);
    }

    @Override
    public void onBeanExecFailure(int beanId, int errorNo, String errMsg) {
        listener.onCheckNew("");
    }
}
