// Stand-in for the wallet SDK's com.baidu.wallet.core.DebugConfig: which wallet server environment ("ONLINE" unless changed).
package com.baidu.wallet.core;

import android.content.Context;

public final class DebugConfig {
    private static DebugConfig instance;
    private String environment = "ONLINE";

    private DebugConfig() {
    }

    public static synchronized DebugConfig getInstance(Context context) {
        if (instance == null) {
            instance = new DebugConfig();
        }
        return instance;
    }

    public String getEnvironment() {
        return environment;
    }

    public void changeQA() {
        environment = "QA";
    }

    public void changeOnline() {
        environment = "ONLINE";
    }
}
