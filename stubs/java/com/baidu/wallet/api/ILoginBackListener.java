// Stand-in for the wallet SDK's com.baidu.wallet.api.ILoginBackListener: a login's outcome.
package com.baidu.wallet.api;

public interface ILoginBackListener {
    void onSuccess(int loginType, String token);

    void onFail(int errType, String errMsg);
}
