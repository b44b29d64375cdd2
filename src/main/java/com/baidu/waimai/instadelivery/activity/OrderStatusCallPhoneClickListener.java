/*
 * Opens the call dialog for a phone number fixed when the listener is built, so a changed number
 * needs a new listener.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.waimai.rider.base.ui.Dialogs;

final class OrderStatusCallPhoneClickListener implements View.OnClickListener {
    final OrderStatusActivity activity;
    final String phone;

    OrderStatusCallPhoneClickListener(OrderStatusActivity orderStatusActivity, String phoneNumber) {
        this.activity = orderStatusActivity;
        this.phone = phoneNumber;
    }

    @Override
    public final void onClick(View view) {
        Dialogs.showCallDialog(activity.self, "", phone);
    }
}
