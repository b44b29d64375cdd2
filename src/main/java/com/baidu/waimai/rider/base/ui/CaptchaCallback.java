/*
 * Handles the captcha request result for a CaptchaDialog. On success it stores the model on the
 * dialog and loads its image URL; on failure it puts the dialog into its load-failed state. The
 * base handling in RiderCallBack runs first in both cases.
 */
package com.baidu.waimai.rider.base.ui;

import android.app.Activity;

import com.baidu.waimai.rider.base.model.CaptchaModel;
import com.baidu.waimai.rider.base.net.RiderCallBack;

final class CaptchaCallback extends RiderCallBack<CaptchaModel> {

    final CaptchaDialog dialog;

    CaptchaCallback(CaptchaDialog dialog, Activity activity) {
        super(activity);
        this.dialog = dialog;
    }

    @Override
    public final void onResultSuccess(CaptchaModel captchaModel) {
        super.onResultSuccess(captchaModel);
        dialog.captcha = captchaModel;
        dialog.loadImage(captchaModel.getCaptchaUrl());
    }

    @Override
    public final void onResultFailure(int statusCode, String errorMsg) {
        super.onResultFailure(statusCode, errorMsg);
        dialog.showLoadFailed();
    }
}
