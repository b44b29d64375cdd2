// Stand-in for the wallet SDK's com.baidu.wallet.api.IWalletOuterInterfaceListener: the wallet entries' answer.
package com.baidu.wallet.api;

public interface IWalletOuterInterfaceListener {
    void onReceived(int statusCode, String data);
}
