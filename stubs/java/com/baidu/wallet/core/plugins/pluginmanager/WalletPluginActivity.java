// Stand-in for the wallet SDK's plugin host activity: the wallet plugins are not here, so it closes at once.
package com.baidu.wallet.core.plugins.pluginmanager;

import android.app.Activity;
import android.os.Bundle;

public class WalletPluginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
