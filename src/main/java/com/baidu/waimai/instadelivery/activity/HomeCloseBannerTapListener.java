/*
 * Debounced handler holding the HomeActivity view binder; its doClick ignores the clicked view
 * and, like HomeCloseBannerClickListener, calls closeBanner.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomeCloseBannerTapListener extends DebouncingOnClickListener {
    final HomeActivity activity;
    final HomeActivity$$ViewBinder binder;

    HomeCloseBannerTapListener(HomeActivity$$ViewBinder activity$$viewbinder, HomeActivity homeactivity) {
        super();
        binder = activity$$viewbinder;
        activity = homeactivity;
    }

    @Override
    public final void doClick(View view) {
        activity.closeBanner();
    }
}
