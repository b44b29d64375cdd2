/*
 * Starts the ID card photo flow after detection succeeds. It creates a result-0 photo model and
 * asks the shared ImageScaler to scale the front image to 640, chaining IdCardFrontCallback and
 * then IdCardBackCallback so the back image is scaled only after the front finishes. A failure
 * code of -1 goes to onFail as a result-1 model naming the app and the missing camera permission.
 */
package com.baidu.wallet.paysdk.lightapp;

import android.os.Bundle;

import com.baidu.wallet.base.camera.controller.IdCardDetectionController;
import com.baidu.wallet.base.iddetect.utils.ImageScaler;
import com.baidu.wallet.core.utils.PhoneUtils;
import com.baidu.wallet.paysdk.datamodel.LightAppCallIDPhotoModel;

class IdCardDetectListener implements IdCardDetectionController.IIdCardDetectionListener {

    final LightAppBridge bridge;

    final JsCallback callback;

    IdCardDetectListener(LightAppBridge lightAppBridge, JsCallback jsCallback) {
        this.bridge = lightAppBridge;
        this.callback = jsCallback;
    }

    @Override
    public void onDetectOK(Bundle bundle) {
        bundle.getInt("step");
        String front = bundle.getString("");
        String back = bundle.getString("");
        // One model is created here and passed along the chain, so both images end up in a single
        // reply.
        LightAppCallIDPhotoModel photoModel = new LightAppCallIDPhotoModel(0);
        ImageScaler imageScaler = ImageScaler.getInstance();
        // Scale the front image first; the back image is handled in the chained callback
        imageScaler.scale(front, 640, new IdCardFrontCallback(this, photoModel, front, back, imageScaler));
    }

    @Override
    public void onDetectFailed(int error, String message) {
        // Other failure codes send nothing back.
        if (error == -1) {
            LightAppCallIDPhotoModel photoModel = new LightAppCallIDPhotoModel(1);
            photoModel.cnt.errCode = "10002";
            photoModel.cnt.des = PhoneUtils.getApplicationName(this.bridge.context) + "没有访问相机的权限";
            this.callback.onFail("\"" + this.bridge.escapeForJs(photoModel.toJson()) + "\"");
        }
    }
}
