/*
 * Debounced click handler that hands the tapped view to SystemSetActivity.onClick; the activity,
 * not this class, decides what the click does.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ForwardClickListenerFour extends DebouncingOnClickListener {
    
    ForwardClickListenerFour(SystemSetActivity$$ViewBinder binder, SystemSetActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    private final SystemSetActivity$$ViewBinder binder;
    private final SystemSetActivity activity;

    @Override
    public final void doClick(View p) {
        activity.onClick(p);
    }

}
