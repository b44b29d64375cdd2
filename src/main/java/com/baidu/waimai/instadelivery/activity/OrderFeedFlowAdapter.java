/*
 * Feeds the order status feed list to OrderStatusBaseAdapter and hands the binding of each item
 * back to OrderStatusActivity.bindFeedItem.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Context;

import com.baidu.waimai.instadelivery.adapter.OrderStatusBaseAdapter;
import com.baidu.waimai.instadelivery.sendshop.holder.ItemViewHolder;
import com.baidu.waimai.instadelivery.model.OrderStatusModel;

import java.util.List;

final class OrderFeedFlowAdapter extends OrderStatusBaseAdapter {
    final OrderStatusActivity activity;

    OrderFeedFlowAdapter(OrderStatusActivity orderStatusActivity, Context context, List dataList) {
        super(context, dataList);
        this.activity = orderStatusActivity;
    }

    @Override
    protected final void bindItem(ItemViewHolder holder, Object model, int position) {
        // Every element of dataList must be an OrderStatusModel.OrderFeedFlowModel, or this cast
        // throws ClassCastException.
        this.activity.bindFeedItem(holder, ((OrderStatusModel.OrderFeedFlowModel) model), position);
    }
}
