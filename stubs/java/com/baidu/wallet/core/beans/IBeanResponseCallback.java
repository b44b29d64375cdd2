// Stand-in for the wallet SDK's com.baidu.wallet.core.beans.IBeanResponseCallback: a wallet server request's answer.
package com.baidu.wallet.core.beans;

public interface IBeanResponseCallback {
    void onBeanExecSuccess(int beanId, Object response, String responseText);

    void onBeanExecFailure(int beanId, int errorNo, String errMsg);
}
