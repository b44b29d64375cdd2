// Stand-in for the wallet SDK's com.baidu.wallet.nfc.BusCardWelcomeActivity (NFC bus card): the SDK screen is not here, so it closes at once.
package com.baidu.wallet.nfc;

import android.app.Activity;
import android.os.Bundle;

public class BusCardWelcomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
