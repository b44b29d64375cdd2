/*
 * Debounced click handler on the send-address detail screen that triggers saveAddress on the
 * activity.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SaveAddressClickListener extends DebouncingOnClickListener {
    
    SaveAddressClickListener(SendAddressDetailActivity$$ViewBinder binder, SendAddressDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    private final SendAddressDetailActivity$$ViewBinder binder;
    private final SendAddressDetailActivity activity;

    @Override
    public final void doClick(View p) {
        // Saving itself happens in the activity; this class only relays the tap.
        activity.saveAddress();
    }

}
