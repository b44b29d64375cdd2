/*
 * Debounced click handler that passes the tapped view, cast to TextView, to the settings
 * activity's callService method.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

final class CallServiceClickListener extends DebouncingOnClickListener {
    
    CallServiceClickListener(SystemSetActivity$$ViewBinder binder, SystemSetActivity activity, ButterKnife.Finder finder) {
        this.binder = binder;
        this.activity = activity;
        this.finder = finder;
    }

    private final SystemSetActivity$$ViewBinder binder;
    private final SystemSetActivity activity;
    private final ButterKnife.Finder finder;

    @Override
    public final void doClick(View p) {
        // ButterKnife's castParam performs the cast; the name and index arguments only label the
        // error raised if the tapped view is not a TextView.
        activity.callService(finder.<TextView>castParam(p, "doClick", 0, "callService", 0));
    }

}
