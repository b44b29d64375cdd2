package com.baidu.waimai.instadelivery.activity;

import android.content.DialogInterface;

/**
 * After the pickup-time error is acknowledged, the pickup times are loaded again.
 */
final class AddOrderErrorConfirmListener implements DialogInterface.OnClickListener {
    final AddOrderActivity activity;

    AddOrderErrorConfirmListener(AddOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.loadPickupTime();
    }
}
