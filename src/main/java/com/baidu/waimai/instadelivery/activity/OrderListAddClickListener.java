/*
 * Starts adding an order on OrderListActivity when the add view is tapped. The ButterKnife
 * DebouncingOnClickListener base drops taps that come within its debounce window.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OrderListAddClickListener extends DebouncingOnClickListener {
    final OrderListActivity$$ViewBinder binder;
    final OrderListActivity activity;

    OrderListAddClickListener(OrderListActivity$$ViewBinder orderListActivity$$ViewBinder, OrderListActivity orderListActivity) {
        this.binder = orderListActivity$$ViewBinder;
        this.activity = orderListActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.addOrder();
    }
}
