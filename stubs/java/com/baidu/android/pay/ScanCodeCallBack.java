// Stand-in for the wallet pay SDK's com.baidu.android.pay.ScanCodeCallBack: a scanned code handed back to the host.
package com.baidu.android.pay;

public interface ScanCodeCallBack {
    void onScanResult(String result);
}
