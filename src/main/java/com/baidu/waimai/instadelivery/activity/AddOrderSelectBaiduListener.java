/*
 * Debounced tap handler that calls the activity's selectBaidu with the tapped view; ButterKnife's
 * Finder.castParam does the cast to DeliveryView and is given the method names so that a failing
 * cast can name them.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.waimai.instadelivery.widge.addorder.DeliveryView;

/**
 * Hands the tapped view, cast to DeliveryView by the finder, to selectBaidu.
 */
final class AddOrderSelectBaiduListener extends DebouncingOnClickListener {
    final AddOrderActivity$$ViewBinder binder;
    final AddOrderActivity activity;
    final ButterKnife.Finder finder;

    AddOrderSelectBaiduListener(AddOrderActivity$$ViewBinder binder, AddOrderActivity activity, ButterKnife.Finder finder) {
        this.binder = binder;
        this.activity = activity;
        this.finder = finder;
    }

    @Override
    public final void doClick(View view) {
        // The two zeros are parameter positions: doClick's first argument becomes selectBaidu's
        // first.
        this.activity.selectBaidu((DeliveryView) finder.castParam(view, "doClick", 0, "selectBaidu", 0));
    }
}
