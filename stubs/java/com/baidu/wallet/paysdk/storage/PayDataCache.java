// Stand-in for the wallet SDK's com.baidu.wallet.paysdk.storage.PayDataCache: whether the current payment came from another app.
package com.baidu.wallet.paysdk.storage;

import java.util.ArrayList;
import java.util.List;

public final class PayDataCache {
    private static final PayDataCache INSTANCE = new PayDataCache();
    private boolean remotePay;

    private PayDataCache() {
    }

    public static PayDataCache getInstance() {
        return INSTANCE;
    }

    /** The payment session's request parameters; no payment session is kept here. */
    public List getSessionData() {
        return new ArrayList();
    }

    public boolean isRemotePay() {
        return remotePay;
    }

    public void setIsRemotePay(boolean remotePay) {
        this.remotePay = remotePay;
    }
}
