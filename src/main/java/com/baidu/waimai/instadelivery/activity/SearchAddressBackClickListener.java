/*
 * Debounced Butter Knife click listener for the address search back control. The base class's
 * onClick ignores clicks inside its debounce window and otherwise calls doClick, which forwards to
 * SearchAddressActivity.back().
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SearchAddressBackClickListener extends DebouncingOnClickListener {
    final SearchAddressActivity$$ViewBinder binder;
    final SearchAddressActivity activity;

    SearchAddressBackClickListener(SearchAddressActivity$$ViewBinder binder, SearchAddressActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.back();
    }
}
