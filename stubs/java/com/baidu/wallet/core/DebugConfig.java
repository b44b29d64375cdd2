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

    public static DebugConfig getInstance() {
        return getInstance(null);
    }

    public String getEnvironment() {
        return environment;
    }

    /** The wallet servers are not part of this project: a placeholder host (no request goes out, see BaseBean). */
    public String getWalletHttpsHost() {
        return "https://wallet.example";
    }

    public void changeQA() {
        environment = "QA";
    }

    public void changeOnline() {
        environment = "ONLINE";
    }
}
