/*
 * Debounced click handler, built with the view binder, that starts the phone-binding flow by
 * calling bindingPhone on the settings activity.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BindPhoneClickListener extends DebouncingOnClickListener {
    
    BindPhoneClickListener(SystemSetActivity$$ViewBinder binder, SystemSetActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    private final SystemSetActivity$$ViewBinder binder;
    private final SystemSetActivity activity;

    @Override
    public final void doClick(View p) {
        // The clicked view is not passed on.
        activity.bindingPhone();
    }

}
