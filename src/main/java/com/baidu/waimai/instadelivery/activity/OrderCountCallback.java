/*
 * Receives order counts from the API and, after the base callback's success handling, hands them
 * to the order list screen's tab refresh state.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.OrderCountModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;

final class OrderCountCallback extends ApiCallback<OrderCountModel> {
    final OrderListActivity activity;

    OrderCountCallback(OrderListActivity orderListActivity, Activity ownerActivity) {
        super(ownerActivity);
        this.activity = orderListActivity;
    }

    @Override
    public final void onSuccess(OrderCountModel responseData) {
        OrderCountModel orderCountModel = (OrderCountModel) responseData;
        super.onSuccess(orderCountModel);
        // The counts are applied only when the pager holds exactly five tabs, the five positions
        // OrderListPageChangeListener handles; a null or differently sized list skips the update.
        if (this.activity.pagerItems != null && this.activity.pagerItems.size() == 5) {
            this.activity.tabRefreshState.update(orderCountModel);
        }
    }
}
