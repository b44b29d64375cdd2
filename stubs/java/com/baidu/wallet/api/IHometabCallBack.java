// Stand-in for the wallet SDK's com.baidu.wallet.api.IHometabCallBack: the wallet home tab's answer.
package com.baidu.wallet.api;

public interface IHometabCallBack {
    void onResponse(int statusCode, String data);
}
