/*
 * Relays a geocoding response to NearbyShopManager's geo listener. The address, city name and
 * from/to flag of the request that made it are carried along with the result.
 */
package com.baidu.waimai.instadelivery.map;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.GeoModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;

final class GeoRequestCallback extends ApiCallback<GeoModel> {

    final NearbyShopManager parent;
    final String address;
    final String cityName;
    /**
     * Tells the listener whether the lookup was for the origin or the destination, so results from
     * two lookups in flight can be told apart.
     */
    final boolean isFrom;

    GeoRequestCallback(NearbyShopManager manager, Activity activity, String addr, String cityNam, boolean isFrom) {
        super(activity);
        parent = manager;
        address = addr;
        cityName = cityNam;
        this.isFrom = isFrom;
    }

    @Override
    public final void onSuccess(GeoModel obj) {
        GeoModel model = (GeoModel) obj;
        // The base handling runs first, and the listener is reached only if one is still set.
        super.onSuccess(model);
        if (parent.geoCallback != null)
            parent.geoCallback.onGeoResult(model, address, cityName, isFrom);
    }

    @Override
    public final void handleErrorCode(int errorNo, String message) {
        super.handleErrorCode(errorNo, message);
        if (parent.geoCallback != null)
            parent.geoCallback.onGeoError(isFrom);
    }

    @Override
    public final void dismissLoading() {
        super.dismissLoading();
        if (parent.geoCallback != null) {
            NearbyShopManager.GeoCallback callback = parent.geoCallback;
        }
    }
}
