/*
 * Reloads the order status when the refresh view is tapped, making the same call as a pull-down
 * refresh.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class OrderStatusRefreshClickListener implements View.OnClickListener {
    final OrderStatusActivity activity;

    OrderStatusRefreshClickListener(OrderStatusActivity orderStatusActivity) {
        this.activity = orderStatusActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.loadOrderStatus();
    }
}
