/*
 * Middle step of the ID card flow. It stores the scaled front image in the shared model, then uses
 * the same scaler to scale the back path to 640 with an IdCardBackCallback that reads this
 * object's model, paths and listener.
 */
package com.baidu.wallet.paysdk.lightapp;

import com.baidu.wallet.base.iddetect.utils.ImageScaler;
import com.baidu.wallet.paysdk.datamodel.LightAppCallIDPhotoModel;

class IdCardFrontCallback implements ImageScaler.ScaleCallback {

    /**
     * Kept so the back callback can reach the bridge and the JavaScript callback.
     */
    final IdCardDetectListener detectListener;
    final LightAppCallIDPhotoModel model;
    /**
     * Both original paths are kept so the back step can delete the files once the reply is sent.
     */
    final String frontPath;
    final String backPath;
    final ImageScaler detector;

    IdCardFrontCallback(
        IdCardDetectListener idCardDetectListener,
        LightAppCallIDPhotoModel lightAppCallIDPhotoModel,
        String frontPath,
        String backPath,
        ImageScaler imageScaler) {
        this.detectListener = idCardDetectListener;
        this.model = lightAppCallIDPhotoModel;
        this.frontPath = frontPath;
        this.backPath = backPath;
        this.detector = imageScaler;
    }

    @Override
    public void onResult(String front) {
        this.model.cnt.front = front;
        IdCardBackCallback backCallback = new IdCardBackCallback(this);
        this.detector.scale(this.backPath, 640, backCallback);
    }
}
