/*
 * Debounced click handler that forwards the tapped view to the settings activity's onClick, so
 * that method must tell controls apart by the view it receives.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ForwardClickListener extends DebouncingOnClickListener {
    
    ForwardClickListener(SystemSetActivity$$ViewBinder binder, SystemSetActivity activity) {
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
