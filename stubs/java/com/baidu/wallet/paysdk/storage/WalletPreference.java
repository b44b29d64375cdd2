// Stand-in for the wallet SDK's com.baidu.wallet.paysdk.storage.WalletPreference: the wallet's stored strings (app preferences "wallet_preference").
package com.baidu.wallet.paysdk.storage;

import android.content.Context;

import com.baidu.wallet.base.datamodel.AccountManager;

public final class WalletPreference {
    private WalletPreference() {
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences("wallet_preference", Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static String getUserConfigKey(Context context) {
        String token = AccountManager.getInstance(context).getToken();
        return "wallet_interface_config_" + (token == null ? "" : Integer.toHexString(token.hashCode()));
    }
}
