// Stand-in for the wallet SDK's com.baidu.wallet.core.utils.BaiduWalletUtils: the wallet screens' opening animation (none here).
package com.baidu.wallet.core.utils;

import android.content.Context;

public final class BaiduWalletUtils {
    private BaiduWalletUtils() {
    }

    public static void startActivityAnim(Context context) {
    }
}
