// Stand-in for the absent wallet SDK class com.baidu.scancode.cache.PayCodeCache: the pay codes' key data; a
// token is taken when there is one.
package com.baidu.scancode.cache;

import android.text.TextUtils;

public final class PayCodeCache {
    private PayCodeCache() {
    }

    public static boolean checkTokenInfo(String tokenInfo) {
        return !TextUtils.isEmpty(tokenInfo);
    }
}
