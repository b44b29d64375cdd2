/*
 * Debounced click handler, created with HomeActivity's view binder, that calls closeBanner on the
 * activity; DebouncingOnClickListener drops a second click that arrives before the first has been
 * handled.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomeCloseBannerClickListener extends DebouncingOnClickListener {
    final HomeActivity activity;
    final HomeActivity$$ViewBinder binder;

    HomeCloseBannerClickListener(HomeActivity$$ViewBinder activity$$viewbinder, HomeActivity homeactivity) {
        super();
        binder = activity$$viewbinder;
        activity = homeactivity;
    }

    @Override
    public final void doClick(View view) {
        activity.closeBanner();
    }
}
