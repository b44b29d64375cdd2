/*
 * Reloads the order status when the list is pulled down. Pulling up does nothing, so the status
 * list has no load-more step.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.logisticslib.view.recyclerview.ComLogicRecyclerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class OrderStatusPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ComLogicRecyclerView> {
    final OrderStatusActivity activity;

    OrderStatusPullRefreshListener(OrderStatusActivity orderStatusActivity) {
        this.activity = orderStatusActivity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ComLogicRecyclerView> refreshView) {
        this.activity.loadOrderStatus();
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ComLogicRecyclerView> refreshView) {
    }
}
