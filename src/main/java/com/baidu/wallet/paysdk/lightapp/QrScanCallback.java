/*
 * Returns a QR scan result to a light app. On dispatch it clears the scanner activity's static
 * light-app listener and closes the scanner. It then sends a result-0 model holding the
 * Base64-encoded URL, escaped and double-quoted, to the JavaScript success callback.
 */
package com.baidu.wallet.paysdk.lightapp;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.wallet.api.IScannerDispatchListener;
import com.baidu.wallet.core.utils.Base64Utils;
import com.baidu.wallet.paysdk.datamodel.LightAppCallQRCodeScannerModel;
import com.baidu.wallet.qrcodescanner.IScanCodeListener;
import com.baidu.wallet.qrcodescanner.QRScanCodeActivity;

class QrScanCallback implements IScanCodeListener {

    final LightAppBridge bridge;

    final JsCallback callback;

    QrScanCallback(LightAppBridge lightAppBridge, JsCallback jsCallback) {
        this.bridge = lightAppBridge;
        this.callback = jsCallback;
    }

    @Override
    public void dispatchUrl(Context context, String url, IScannerDispatchListener iScannerDispatchListener) {
        QRScanCodeActivity.mLightAppListener = null;
        if (iScannerDispatchListener != null) {
            iScannerDispatchListener.onClose();
        }
        LightAppCallQRCodeScannerModel scanModel = new LightAppCallQRCodeScannerModel();
        scanModel.result = 0;
        // A null or empty URL still gets a success reply, just without scanResult set.
        if (!TextUtils.isEmpty(url)) {
            scanModel.cnt.scanResult = Base64Utils.encodeToString(url.getBytes());
        }
        this.callback.onSuccess("\"" + this.bridge.escapeForJs(scanModel.toJson()) + "\"");
    }

    @Override
    public boolean shouldDispatchUrl(String url) {
        // Accepts every URL, whatever its content.
        return true;
    }
}
