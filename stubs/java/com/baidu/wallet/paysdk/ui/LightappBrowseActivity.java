// Stand-in for the wallet SDK's com.baidu.wallet.paysdk.ui.LightappBrowseActivity (the wallet's H5 page browser): the SDK screen is not here, so it closes at once.
package com.baidu.wallet.paysdk.ui;

import android.app.Activity;
import android.os.Bundle;

public class LightappBrowseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
