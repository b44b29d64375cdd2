/*
 * Handles a successful rider location response by letting the base ApiCallback process the model
 * first and then passing it to RiderLocationActivity to show.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.RiderLocationModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;

final class RiderLocationLoadCallback extends ApiCallback<RiderLocationModel> {
    final RiderLocationActivity activity;

    RiderLocationLoadCallback(RiderLocationActivity activity, Activity activity1){
        super(activity1);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(RiderLocationModel entity) {
        RiderLocationModel model = (RiderLocationModel) entity;
        // The superclass call runs before the static display call, and the model goes on without a
        // null check.
        super.onSuccess(model);
        RiderLocationActivity.showRiderLocation(activity, model);
    }

}
