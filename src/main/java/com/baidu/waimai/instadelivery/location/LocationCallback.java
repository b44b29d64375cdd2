/*
 * Receives the outcome of a location request: either a BDLocation or an error.
 */
package com.baidu.waimai.instadelivery.location;

import com.baidu.location.BDLocation;

/**
 * 定位结果返回接口
 */
public interface LocationCallback {

    public void onLocationError();

    public void onLocationReceived(BDLocation location);
}
