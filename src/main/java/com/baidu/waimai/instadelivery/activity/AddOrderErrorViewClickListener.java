package com.baidu.waimai.instadelivery.activity;

import android.view.View;

/**
 * The error view's retry loads the default shop and pickup times again.
 */
final class AddOrderErrorViewClickListener implements View.OnClickListener {
    final AddOrderActivity activity;

    AddOrderErrorViewClickListener(AddOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadDefaultShop();
    }
}
