// Stand-in for the wallet SDK's com.baidu.wallet.core.WalletCoreInitializer: keeps the application context.
package com.baidu.wallet.core;

import android.content.Context;

public final class WalletCoreInitializer {
    private static Context appContext;

    private WalletCoreInitializer() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
