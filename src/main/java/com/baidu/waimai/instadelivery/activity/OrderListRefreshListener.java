/*
 * Reloads the user info on OrderListActivity each time this VoidCallback is called.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.rider.base.callback.VoidCallback;

final class OrderListRefreshListener implements VoidCallback {
    final OrderListActivity activity;

    OrderListRefreshListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void call() {
        this.activity.loadUserInfo();
    }
}
