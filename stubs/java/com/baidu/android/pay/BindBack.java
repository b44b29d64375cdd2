// Stand-in for the wallet pay SDK's com.baidu.android.pay.BindBack: a card binding's result.
package com.baidu.android.pay;

public interface BindBack {
    void onBindResult(int statusCode, String desc);

    boolean isHideLoadingDialog();
}
