/*
 * Retry button handler that reloads the rider location through the same static call the map-loaded
 * callback uses.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class RiderLocationRetryClickListener implements View.OnClickListener {
    final RiderLocationActivity activity;

    RiderLocationRetryClickListener(RiderLocationActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A click that isDoubleClick flags is dropped, so quick repeated taps do not start
        // duplicate loads.
        if (RiderLocationActivity.isDoubleClick()) {
            return;
        }
        RiderLocationActivity.loadRiderLocation(activity);
    }
}
