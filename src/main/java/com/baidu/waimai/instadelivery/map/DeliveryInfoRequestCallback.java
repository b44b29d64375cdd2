/*
 * Relays the delivery-info API response to NearbyShopManager's delivery listener. A result, an
 * error code and the end of loading each reach that listener after the base ApiCallback has
 * handled them.
 */
package com.baidu.waimai.instadelivery.map;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.DeliveryInfoInMapModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;

final class DeliveryInfoRequestCallback extends ApiCallback<DeliveryInfoInMapModel> {

    final NearbyShopManager parent;

    DeliveryInfoRequestCallback(NearbyShopManager manager, Activity activity) {
        super(activity);
        parent = manager;
    }

    @Override
    public final void onSuccess(DeliveryInfoInMapModel obj) {
        DeliveryInfoInMapModel model = (DeliveryInfoInMapModel) obj;
        super.onSuccess(model);
        // The listener is read when the response arrives, not when the request was sent. A
        // listener cleared in between gets nothing, and one set in between gets the result.
        if (parent.deliveryCallback != null)
            parent.deliveryCallback.onDeliveryInfo(model);
    }

    @Override
    public final void handleErrorCode(int errorNo, String message) {
        super.handleErrorCode(errorNo, message);
        if (parent.deliveryCallback != null)
            parent.deliveryCallback.onDeliveryError();
    }

    @Override
    public final void dismissLoading() {
        super.dismissLoading();
        if (parent.deliveryCallback != null)
            parent.deliveryCallback.onDeliveryComplete();
    }
}
