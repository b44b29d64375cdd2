/*
 * Click handler that passes any click on its view to ChooseShopActivity.handleBack instead of
 * acting on its own.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class ChooseShopClickListener implements android.view.View.OnClickListener {
    final ChooseShopActivity activity;

    ChooseShopClickListener(ChooseShopActivity chooseshopactivity) {
        activity = chooseshopactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleBack();
    }
}
