/*
 * Calls PriceActivity.save when the save view is tapped. The ButterKnife DebouncingOnClickListener
 * base drops repeated taps within its debounce window.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PriceSaveClickListener extends DebouncingOnClickListener {
    final PriceActivity$$ViewBinder binder;
    final PriceActivity activity;

    PriceSaveClickListener(PriceActivity$$ViewBinder priceActivity$$ViewBinder, PriceActivity priceActivity) {
        this.binder = priceActivity$$ViewBinder;
        this.activity = priceActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.save();
    }
}
