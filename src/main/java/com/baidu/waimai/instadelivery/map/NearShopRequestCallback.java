/*
 * Relays the nearby-shop list response to NearbyShopManager's near-shop listener once the base
 * ApiCallback has processed it.
 */
package com.baidu.waimai.instadelivery.map;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.NearShopListModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;

final class NearShopRequestCallback extends ApiCallback<NearShopListModel> {

    final NearbyShopManager parent;

    NearShopRequestCallback(NearbyShopManager manager, Activity activity) {
        super(activity);
        parent = manager;
    }

    @Override
    public final void onSuccess(NearShopListModel obj) {
        NearShopListModel model = (NearShopListModel) obj;
        super.onSuccess(model);
        // Only the listener receives the model here. The manager's stored shop list is not filled,
        // so a caller that needs getNearShops must pass the model to updateNearShops itself.
        if (parent.nearShopCallback != null)
            parent.nearShopCallback.onNearShopList(model);
    }

    @Override
    public final void handleErrorCode(int errorNo, String message) {
        super.handleErrorCode(errorNo, message);
        if (parent.nearShopCallback != null) {
            NearbyShopManager.NearShopCallback callback = parent.nearShopCallback;
        }
    }

    @Override
    public final void dismissLoading() {
        super.dismissLoading();
        if (parent.nearShopCallback != null) {
            NearbyShopManager.NearShopCallback callback = parent.nearShopCallback;
        }
    }
}
