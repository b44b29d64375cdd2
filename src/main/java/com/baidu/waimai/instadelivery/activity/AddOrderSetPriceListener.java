/*
 * Debounced tap handler on the add-order screen that calls the activity's setPrice; the
 * DebouncingOnClickListener base ignores further taps until its posted re-enable task runs on the
 * main thread.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AddOrderSetPriceListener extends DebouncingOnClickListener {
    final AddOrderActivity$$ViewBinder binder;
    final AddOrderActivity activity;

    AddOrderSetPriceListener(AddOrderActivity$$ViewBinder binder, AddOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.setPrice();
    }
}
