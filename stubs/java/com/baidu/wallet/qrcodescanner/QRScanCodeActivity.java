// Stand-in for the wallet SDK's com.baidu.wallet.qrcodescanner.QRScanCodeActivity (QR scanner): the SDK screen is not here, so it closes at once.
package com.baidu.wallet.qrcodescanner;

import android.app.Activity;
import android.os.Bundle;

public class QRScanCodeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
