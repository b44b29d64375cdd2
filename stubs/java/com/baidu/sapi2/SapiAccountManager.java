// Stand-in for the account SDK's com.baidu.sapi2.SapiAccountManager (sign-in): keeps the configuration; no account is signed in unless a test's own call to setSession signs one in.
package com.baidu.sapi2;

public final class SapiAccountManager {
    private static final SapiAccountManager INSTANCE = new SapiAccountManager();
    private SapiConfiguration configuration;
    private String bduss;

    private SapiAccountManager() {
    }

    public static SapiAccountManager getInstance() {
        return INSTANCE;
    }

    public void init(SapiConfiguration configuration) {
        this.configuration = configuration;
    }

    public SapiConfiguration getSapiConfiguration() {
        return configuration;
    }

    public synchronized boolean isLogin() {
        return bduss != null;
    }

    public synchronized String getBduss() {
        return bduss;
    }

    /** For tests only: signs an account in (null signs out). */
    public synchronized void setSession(String bduss) {
        this.bduss = bduss;
    }
}
