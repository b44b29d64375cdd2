// Stand-in for the wallet SDK's com.baidu.wallet.paysdk.storage.PayDataCache: whether the current payment came from another app.
package com.baidu.wallet.paysdk.storage;

public final class PayDataCache {
    private static final PayDataCache INSTANCE = new PayDataCache();
    private boolean remotePay;

    private PayDataCache() {
    }

    public static PayDataCache getInstance() {
        return INSTANCE;
    }

    public boolean isRemotePay() {
        return remotePay;
    }

    public void setIsRemotePay(boolean remotePay) {
        this.remotePay = remotePay;
    }
}
