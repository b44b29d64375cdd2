/*
 * Click handler that opens SendAddressDetailActivity from ChooseShopActivity through its
 * navigateTo helper, whichever view was clicked.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class ShopAddressClickListener implements android.view.View.OnClickListener {
    final ChooseShopActivity activity;

    ShopAddressClickListener(ChooseShopActivity chooseshopactivity) {
        activity = chooseshopactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.navigateTo(SendAddressDetailActivity.class);
    }
}
