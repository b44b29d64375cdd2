// Stand-in for the absent wallet SDK class com.baidu.android.pay.SafePay: the SDK's native encryption, which is
// not here, so nothing is encrypted (null).
package com.baidu.android.pay;

public final class SafePay {
    private static final SafePay INSTANCE = new SafePay();

    private SafePay() {
    }

    public static SafePay getInstance() {
        return INSTANCE;
    }

    public String encryptProxy(String text) {
        return null;
    }
}
