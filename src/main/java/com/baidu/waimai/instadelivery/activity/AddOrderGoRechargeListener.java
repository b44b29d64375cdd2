/*
 * Takes the user from the dialog to the recharge screen through the activity's intentTo; this
 * listener does not dismiss the dialog itself.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.baidu.waimai.balance.ui.activity.ApplyRechargeActivity;

final class AddOrderGoRechargeListener implements DialogInterface.OnClickListener {
    final AddOrderActivity activity;

    AddOrderGoRechargeListener(AddOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.intentTo(new Intent(activity, ApplyRechargeActivity.class));
    }
}
