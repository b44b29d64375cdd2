/*
 * Delegates a tap on the extra info screen to the static OrderExtraInfoActivity.saveAndFinish,
 * passing the activity the listener was built with.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class OrderExtraInfoClickListener implements View.OnClickListener {
    final OrderExtraInfoActivity activity;

    OrderExtraInfoClickListener(OrderExtraInfoActivity orderExtraInfoActivity) {
        this.activity = orderExtraInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        OrderExtraInfoActivity.saveAndFinish(this.activity);
    }
}
