/*
 * Runs when no result arrived within the delay set by requestLocation: it shows a timeout toast,
 * stops the shared manager and reports an error to the stored callback, if any.
 */
package com.baidu.waimai.instadelivery.helper;

import com.baidu.waimai.rider.base.ui.AppUtils;

final class LocationTimeoutTask implements Runnable {
    final LocationHelper owner;

    LocationTimeoutTask(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 停止定位
        AppUtils.showToast("请求定位超时");
        com.baidu.waimai.rider.base.helper.LocationHelper.getInstance().stop(owner.context);
        if (owner.callback != null) {
            owner.callback.onLocationError();
        }
    }
}
