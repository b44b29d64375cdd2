/*
 * Debounced click handler for the send-address detail screen that starts the POI picker by calling
 * choosePoi on the activity.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ChoosePoiClickListener extends DebouncingOnClickListener {
    
    ChoosePoiClickListener(SendAddressDetailActivity$$ViewBinder binder, SendAddressDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    private final SendAddressDetailActivity$$ViewBinder binder;
    private final SendAddressDetailActivity activity;

    @Override
    public final void doClick(View p) {
        // Only doClick is overridden; the base class's onClick decides whether a tap gets here.
        activity.choosePoi();
    }

}
