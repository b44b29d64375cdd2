// Stand-in for the absent wallet SDK class com.baidu.wallet.paysdk.PayUtils: encrypts a card field with the
// SDK's native encryption, which is not here (null).
package com.baidu.wallet.paysdk;

public final class PayUtils {
    private PayUtils() {
    }

    public static String encrypt(String field, String value) {
        return null;
    }
}
