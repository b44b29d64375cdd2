// Stand-in for the wallet SDK's com.baidu.wallet.api.IWalletInvokeHostListener: a wallet service the host carries out.
package com.baidu.wallet.api;

public interface IWalletInvokeHostListener extends IWalletListener {
    void invokeHostNative(long serviceId, String bizParam);
}
