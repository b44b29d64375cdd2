package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.DeliveryInfoInMapModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;

/**
 * Receives the delivery information response for the home screen. The base callback handles the
 * success first, and then the home screen gets the model to display.
 */
final class DeliveryInfoRequestCallback extends ApiCallback<DeliveryInfoInMapModel>
{
    DeliveryInfoRequestCallback(HomeActivity activity, Activity activity1)
    {
        super(activity1);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(DeliveryInfoInMapModel obj)
    {
        DeliveryInfoInMapModel deliveryinfoinmapmodel = (DeliveryInfoInMapModel)obj;
        // Base handling runs before the home screen sees the data.
        super.onSuccess(deliveryinfoinmapmodel);
        activity.onDeliveryInfo(deliveryinfoinmapmodel);
    }

    final HomeActivity activity;
}
