/*
 * Keeps the delivery-region reply on the activity and displays it; a null model changes neither
 * the stored value nor the screen.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.AddOrder.DeliverRegionModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;

final class AddOrderDeliverRegionCallback extends ApiCallback<DeliverRegionModel> {
    final AddOrderActivity activity;

    AddOrderDeliverRegionCallback(AddOrderActivity activity, Activity self) {
        super(self);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(DeliverRegionModel model) {
        super.onSuccess(model);
        if (model != null) {
            // Stored before display, so later reads of activity.deliverRegion see the same model
            // that is shown.
            activity.deliverRegion = model;
            AddOrderActivity.showDeliverRegion(activity, model);
        }
    }
}
