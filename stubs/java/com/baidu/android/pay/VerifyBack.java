// Stand-in for the wallet pay SDK's com.baidu.android.pay.VerifyBack: a bank card check's result.
package com.baidu.android.pay;

public interface VerifyBack {
    void onVerifyResult(int statusCode, String desc);
}
