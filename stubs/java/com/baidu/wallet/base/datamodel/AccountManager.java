// Stand-in for the wallet SDK's com.baidu.wallet.base.datamodel.AccountManager: the wallet's copy of the host's login (type and token).
package com.baidu.wallet.base.datamodel;

import android.content.Context;

public final class AccountManager {
    private static AccountManager instance;
    private int loginType;
    private String token;

    private AccountManager() {
    }

    public static synchronized AccountManager getInstance(Context context) {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public synchronized void saveBdussOrToken(int loginType, String token) {
        this.loginType = loginType;
        this.token = token;
    }

    public synchronized void logout() {
        loginType = 0;
        token = null;
    }

    public synchronized boolean isLogin() {
        return token != null;
    }

    public synchronized int getLoginType() {
        return loginType;
    }

    public synchronized String getToken() {
        return token;
    }
}
