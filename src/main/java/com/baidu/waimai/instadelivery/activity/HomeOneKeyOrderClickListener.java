/*
 * Debounced click handler built with HomeActivity's view binder that forwards the click to
 * toOneKetOrder; the clicked view is ignored, and DebouncingOnClickListener drops a repeat click
 * that arrives before the first has been handled.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomeOneKeyOrderClickListener extends DebouncingOnClickListener {
    final HomeActivity activity;
    final HomeActivity$$ViewBinder binder;

    HomeOneKeyOrderClickListener(HomeActivity$$ViewBinder activity$$viewbinder, HomeActivity homeactivity) {
        super();
        binder = activity$$viewbinder;
        activity = homeactivity;
    }

    @Override
    public final void doClick(View view) {
        activity.toOneKetOrder();
    }
}
