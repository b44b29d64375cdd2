/*
 * Opens the month window on OrderHistoryActivity when the bound view is tapped. The ButterKnife
 * DebouncingOnClickListener base calls doClick from onClick and drops taps that arrive within its
 * debounce window.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OrderHistoryMonthClickListener extends DebouncingOnClickListener {
    final OrderHistoryActivity$$ViewBinder binder;
    final OrderHistoryActivity activity;

    OrderHistoryMonthClickListener(OrderHistoryActivity$$ViewBinder orderHistoryActivity$$ViewBinder, OrderHistoryActivity orderHistoryActivity) {
        this.binder = orderHistoryActivity$$ViewBinder;
        this.activity = orderHistoryActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.showMonthWindow();
    }
}
