/*
 * Callback for an order list request that returns no body. It overrides nothing, so every response
 * gets ApiCallback's default handling.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.net.ApiCallback;

final class OrderListLoadCallback extends ApiCallback<Void> {
    final OrderListActivity activity;

    OrderListLoadCallback(OrderListActivity orderListActivity, Activity ownerActivity) {
        super(ownerActivity);
        this.activity = orderListActivity;
    }
}
