// Stand-in for the wallet SDK's com.baidu.wallet.paysdk.ui.SecurityCenterActivity (security centre): the SDK screen is not here, so it closes at once.
package com.baidu.wallet.paysdk.ui;

import android.app.Activity;
import android.os.Bundle;

public class SecurityCenterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
