/*
 * Ends the current location request. It cancels the pending timeout, sorts the result into
 * missing, invalid or usable, and reports an error or the location to the helper's stored callback
 * when one is set. It stops the shared manager in all three cases.
 */
package com.baidu.waimai.instadelivery.helper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class LocationReceiver implements BDLocationListener {
    final LocationHelper owner;

    LocationReceiver(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        // 取消超时任务
        owner.handler.removeCallbacks(owner.timeoutTask);

        // The null check must run first, because invalidate reads the coordinates and would throw
        // on a null location.
        if (less(location)) {
            // 定位失败
            AppUtils.showToast("定位失败(null)");
            if (owner.callback != null) {
                owner.callback.onLocationError();
            }
            com.baidu.waimai.rider.base.helper.LocationHelper.getInstance().stop(owner.context);
        } else if (invalidate(location)) {
            // 定位无效
            AppUtils.showToast("定位无效(" + location.getLatitude() + "," + location.getLongitude() + ")");
            if (owner.callback != null) {
                owner.callback.onLocationError();
            }
            com.baidu.waimai.rider.base.helper.LocationHelper.getInstance().stop(owner.context);
        } else {
            if (owner.callback != null) {
                owner.callback.onLocationReceived(location);
            }
            com.baidu.waimai.rider.base.helper.LocationHelper.getInstance().stop(owner.context);
        }
    }

    private boolean less(BDLocation location) {
        return location == null;
    }

    private boolean invalidate(BDLocation location) {
        // Either coordinate equal to Double.MIN_VALUE makes the result invalid, e.g. a latitude of
        // Double.MIN_VALUE with a longitude of 116.4 goes to the error branch.
        return location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE;
    }
}
