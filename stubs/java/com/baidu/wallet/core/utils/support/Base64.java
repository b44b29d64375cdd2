// Stand-in for the wallet SDK's com.baidu.wallet.core.utils.support.Base64: hands on to android.util.Base64.
package com.baidu.wallet.core.utils.support;

public final class Base64 {
    private Base64() {
    }

    public static byte[] decode(byte[] input) {
        return android.util.Base64.decode(input, android.util.Base64.DEFAULT);
    }
}
