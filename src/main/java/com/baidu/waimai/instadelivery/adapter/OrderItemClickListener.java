/*
 * Row click handler for the order list that opens OrderDetailActivity from the adapter's context,
 * passing the clicked order's id under the "order_id" extra. OrderListAdapter makes a new instance
 * for each bind, tied to that row's order.
 */
package com.baidu.waimai.instadelivery.adapter;

import android.content.Intent;
import android.view.View;

import com.baidu.waimai.instadelivery.activity.OrderDetailActivity;
import com.baidu.waimai.instadelivery.model.OrderListModel;

final class OrderItemClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final OrderListModel.Order order;

    OrderItemClickListener(OrderListAdapter adapter, OrderListModel.Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, OrderDetailActivity.class);
        intent.putExtra("order_id", this.order.getOrder_id());
        this.adapter.context.startActivity(intent);
    }
}
