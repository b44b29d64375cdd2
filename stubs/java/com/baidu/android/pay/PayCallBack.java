// Stand-in for the wallet pay SDK's com.baidu.android.pay.PayCallBack: a payment's result (0 paid, 1 paying, 2 cancelled).
package com.baidu.android.pay;

public interface PayCallBack {
    void onPayResult(int statusCode, String payDesc);

    boolean isHideLoadingDialog();
}
