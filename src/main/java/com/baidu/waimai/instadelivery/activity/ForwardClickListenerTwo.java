/*
 * Debounced click handler passing the clicked view on to SystemSetActivity.onClick, which must
 * branch on that view since this class holds no control-specific logic.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ForwardClickListenerTwo extends DebouncingOnClickListener {
    
    ForwardClickListenerTwo(SystemSetActivity$$ViewBinder binder, SystemSetActivity activity) {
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
