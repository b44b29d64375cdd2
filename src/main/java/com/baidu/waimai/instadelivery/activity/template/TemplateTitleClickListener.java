/*
 * Debounced click handler created by the view binder that forwards the tap to the activity's
 * onClick; DebouncingOnClickListener drops taps that come too soon after the previous one.
 */
package com.baidu.waimai.instadelivery.activity.template;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TemplateTitleClickListener extends DebouncingOnClickListener {

    final TemplateTitleListActivity$$ViewBinder binder;
    final TemplateTitleListActivity activity;

    TemplateTitleClickListener(TemplateTitleListActivity$$ViewBinder binder,
            TemplateTitleListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View p0) {
        this.activity.onClick(p0);
    }
}
