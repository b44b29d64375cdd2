// Stand-in for the wallet SDK's com.baidu.wallet.api.CheckCallBack: a pay password check's result.
package com.baidu.wallet.api;

public interface CheckCallBack {
    void onCheckResult(int statusCode, String desc);
}
