/*
 * Click handler on the default-shop screen that navigates to SendAddressDetailActivity, leaving
 * the current activity open since nothing here finishes it.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class OpenSendAddressClickListener implements View.OnClickListener {
    
    OpenSendAddressClickListener(SetDefaultShopActivity activity) {
        this.activity = activity;
    }

    private final SetDefaultShopActivity activity;

    @Override
    public final void onClick(View v) {
        activity.navigateTo(SendAddressDetailActivity.class);

    }

}
