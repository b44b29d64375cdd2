/*
 * Starts the city choice on OrderListActivity when the city view is tapped. The ButterKnife
 * DebouncingOnClickListener base drops taps that come within its debounce window.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OrderListCityClickListener extends DebouncingOnClickListener {
    final OrderListActivity$$ViewBinder binder;
    final OrderListActivity activity;

    OrderListCityClickListener(OrderListActivity$$ViewBinder orderListActivity$$ViewBinder, OrderListActivity orderListActivity) {
        this.binder = orderListActivity$$ViewBinder;
        this.activity = orderListActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.chooseCity();
    }
}
