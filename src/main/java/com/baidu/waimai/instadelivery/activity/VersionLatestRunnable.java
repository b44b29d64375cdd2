/*
 * Runnable that shows a toast saying the app is already the latest version, using
 * AppUtils.showToast when run.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.rider.base.ui.AppUtils;

final class VersionLatestRunnable implements Runnable {
    
    VersionLatestRunnable(SystemSetActivity activity) {
        this.activity = activity;
    }

    private final SystemSetActivity activity;

    @Override
    public final void run() {
        AppUtils.showToast("已是最新版本");
    }

}
