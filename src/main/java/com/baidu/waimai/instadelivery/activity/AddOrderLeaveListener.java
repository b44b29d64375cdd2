/*
 * Leaving discards the form: the dialog is dismissed first, then the activity finishes without
 * this listener setting a result.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.DialogInterface;

final class AddOrderLeaveListener implements DialogInterface.OnClickListener {
    final AddOrderActivity activity;

    AddOrderLeaveListener(AddOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
