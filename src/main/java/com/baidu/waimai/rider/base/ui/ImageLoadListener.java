package com.baidu.waimai.rider.base.ui;

import android.view.View;

import com.nostra13.universalimageloader.core.d.a;

final class ImageLoadListener implements a {

    final CaptchaDialog dialog;

    ImageLoadListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        dialog.showLoadFailed();
    }

    @Override
    public final void b() {
        dialog.hintText.setVisibility(View.GONE);
    }

    @Override
    public final void c() {
        dialog.showLoadFailed();
    }
}
