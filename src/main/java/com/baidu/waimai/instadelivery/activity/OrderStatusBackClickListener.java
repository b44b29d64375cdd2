/*
 * Runs OrderStatusActivity.returnBack when the back view is tapped. Taps within the debounce
 * window of ButterKnife's DebouncingOnClickListener base are dropped.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OrderStatusBackClickListener extends DebouncingOnClickListener {
    final OrderStatusActivity$$ViewBinder binder;
    final OrderStatusActivity activity;

    OrderStatusBackClickListener(OrderStatusActivity$$ViewBinder orderStatusActivity$$ViewBinder, OrderStatusActivity orderStatusActivity) {
        this.binder = orderStatusActivity$$ViewBinder;
        this.activity = orderStatusActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.returnBack();
    }
}
