/*
 * Debounced Butter Knife click listener for the phone search cancel control. The base class's
 * onClick ignores clicks inside its debounce window and otherwise calls doClick, which forwards to
 * SearchPhoneActivity.cancel().
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SearchPhoneCancelClickListener extends DebouncingOnClickListener {
    final SearchPhoneActivity$$ViewBinder binder;
    final SearchPhoneActivity activity;

    SearchPhoneCancelClickListener(SearchPhoneActivity$$ViewBinder binder, SearchPhoneActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.cancel();
    }
}
