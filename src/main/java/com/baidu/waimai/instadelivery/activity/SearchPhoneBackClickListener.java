/*
 * Debounced Butter Knife click listener for the phone search back control. The base class's
 * onClick ignores clicks inside its debounce window and otherwise calls doClick, which forwards to
 * SearchPhoneActivity.back().
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SearchPhoneBackClickListener extends DebouncingOnClickListener {
    final SearchPhoneActivity$$ViewBinder binder;
    final SearchPhoneActivity activity;

    SearchPhoneBackClickListener(SearchPhoneActivity$$ViewBinder binder, SearchPhoneActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.back();
    }
}
