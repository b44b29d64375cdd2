// Stand-in for the wallet SDK's response handler com.baidu.wallet.WaitingRecvCountResponseCallback: tells the listener the query's outcome (0 answered, -1 failed).
package com.baidu.wallet;

import com.baidu.wallet.core.beans.IBeanResponseCallback;
import com.baidu.android.pay.UserInfoQueryListener;

final class WaitingRecvCountResponseCallback implements IBeanResponseCallback {
    private final BaiduWalletServiceController controller;
    private final UserInfoQueryListener listener;

    WaitingRecvCountResponseCallback(BaiduWalletServiceController controller, UserInfoQueryListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onBeanExecSuccess(int beanId, Object response, String responseText) {
        listener.onQueryComplete(0);
    }

    @Override
    public void onBeanExecFailure(int beanId, int errorNo, String errMsg) {
        listener.onQueryComplete(-1);
    }
}
