/*
 * Final step of the ID card photo flow. It stores the scaled back image in the model shared
 * through the front callback and sends that model's escaped JSON, unquoted, to the JavaScript
 * success callback. It then deletes the original front and back image files.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.base.iddetect.utils.ImageScaler;

import java.io.File;

class IdCardBackCallback implements ImageScaler.ScaleCallback {

    final IdCardFrontCallback parent;

    IdCardBackCallback(IdCardFrontCallback idCardFrontCallback) {
        this.parent = idCardFrontCallback;
    }

    @Override
    public void onResult(String back) {
        this.parent.model.cnt.back = back;
        this.parent.detectListener.callback.onSuccess("" + this.parent.detectListener.bridge.escapeForJs(this.parent.model.toJson()) + "");
        // Each file is deleted in its own try, so a failure on the front file still lets the back
        // file be removed; since the reply is already sent, deletion errors are only printed.
        try {
            File frontFile = new File(this.parent.frontPath);
            if (frontFile.exists()) {
                frontFile.delete();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            File file = new File(this.parent.backPath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }
}
