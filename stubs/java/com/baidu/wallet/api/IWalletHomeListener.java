// Stand-in for the wallet SDK's com.baidu.wallet.api.IWalletHomeListener: host requests from the wallet home.
package com.baidu.wallet.api;

public interface IWalletHomeListener extends IWalletListener {
    void handleWalletRequestForFeedBack();

    void handleWalletRequestForParseO2OBarcode();
}
