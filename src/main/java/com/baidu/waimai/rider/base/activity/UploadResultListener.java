/*
 * Upload result callback that only reports the outcome to the user, as a success or failure toast,
 * and changes no activity state.
 */
package com.baidu.waimai.rider.base.activity;

import com.baidu.lbs.waimai.woodylibrary.net.NetCallback;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class UploadResultListener implements NetCallback {
    final UploadWoodyActivity activity;

    UploadResultListener(UploadWoodyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        AppUtils.showToast("上传成功");
    }

    @Override
    public final void onFailure() {
        AppUtils.showToast("上传失败");
    }

}
