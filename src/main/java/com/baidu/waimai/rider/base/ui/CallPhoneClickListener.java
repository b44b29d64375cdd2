/*
 * Handles the call button of the call dialog: unless AppUtils.blocked is set, it hands the stored
 * context and phone number to AppUtils.dial.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.Context;
import android.content.DialogInterface;

final class CallPhoneClickListener
        implements DialogInterface.OnClickListener {
    final Context context;
    final String phone;

    CallPhoneClickListener(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (AppUtils.blocked)
            return;

        AppUtils.dial(this.context, this.phone);
    }
}
