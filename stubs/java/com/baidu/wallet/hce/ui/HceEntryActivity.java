// Stand-in for the wallet SDK's com.baidu.wallet.hce.ui.HceEntryActivity (HCE card entry): the SDK screen is not here, so it closes at once.
package com.baidu.wallet.hce.ui;

import android.app.Activity;
import android.os.Bundle;

public class HceEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
