/*
 * Click listener that closes the rider location screen by finishing its activity and changes
 * nothing else.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class RiderLocationCloseClickListener implements View.OnClickListener {
    final RiderLocationActivity activity;

    RiderLocationCloseClickListener(RiderLocationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
