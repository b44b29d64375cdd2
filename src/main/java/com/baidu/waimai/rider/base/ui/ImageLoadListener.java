/*
 * Drives the captcha dialog's hint while the image loads: a failed or cancelled load shows the
 * load-failed state, and a finished load hides the hint text. LoadFailRetryListener checks that
 * failed state before it retries.
 */
package com.baidu.waimai.rider.base.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadListener extends SimpleImageLoadingListener {

    final CaptchaDialog dialog;

    ImageLoadListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        dialog.showLoadFailed();
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        dialog.hintText.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        dialog.showLoadFailed();
    }
}
