/*
 * Finishes a take-picture request. The scaled image string is stored in the caller's model, sent
 * escaped and double-quoted to the JavaScript success callback, and logged. The original photo at
 * the bridge's picturePath is then deleted.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.base.iddetect.utils.ImageScaler;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.paysdk.datamodel.LightAppTakePictureModel;

import java.io.File;

class TakePictureCallback implements ImageScaler.ScaleCallback {

    final LightAppBridge bridge;

    final LightAppTakePictureModel model;

    final JsCallback callback;

    TakePictureCallback(LightAppBridge lightAppBridge, LightAppTakePictureModel lightAppTakePictureModel, JsCallback jsCallback) {
        this.bridge = lightAppBridge;
        this.model = lightAppTakePictureModel;
        this.callback = jsCallback;
    }

    @Override
    public void onResult(String image) {
        this.model.cnt.image = image;
        this.callback.onSuccess("\"" + this.bridge.escapeForJs(this.model.toJson()) + "\"");
        LogUtil.d(this.model.toJson());
        // Deletion comes after the reply, and any exception from it is only printed, so the page
        // has its result whatever happens to the file.
        try {
            // picturePath is read from the bridge at this point, so it must still name the photo
            // that was scaled.
            File photoFile = new File(this.bridge.picturePath);
            if (photoFile.exists()) {
                photoFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
