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
    protected final void convert(ItemViewHolder holder, Object model, int position) {
        OrderStatusActivity.bindFeedItem(this.activity, holder, ((OrderStatusModel.OrderFeedFlowModel) model), position);
    }
}
