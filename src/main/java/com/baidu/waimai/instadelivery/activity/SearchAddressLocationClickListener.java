/*
 * Debounced Butter Knife click listener that forwards clicks on the location control to
 * SearchAddressActivity.useLocation().
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SearchAddressLocationClickListener extends DebouncingOnClickListener {
    final SearchAddressActivity$$ViewBinder binder;
    final SearchAddressActivity activity;

    SearchAddressLocationClickListener(SearchAddressActivity$$ViewBinder binder, SearchAddressActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Only the base class's onClick reaches doClick, and that onClick drops clicks that come
     * during its debounce window.
     */
    @Override
    public final void doClick(View view) {
        activity.useLocation();
    }
}
