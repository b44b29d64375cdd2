// Stand-in for the wallet SDK's com.baidu.wallet.rnauth.RNAuthCallBack: a real-name check's result.
package com.baidu.wallet.rnauth;

public interface RNAuthCallBack {
    void onRNAuthResult(int statusCode, String desc);
}
