/*
 * Only closes the dialog; the order form stays open with its entries unchanged, so the user can
 * keep editing.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.DialogInterface;

final class AddOrderContinueEditListener implements DialogInterface.OnClickListener {
    final AddOrderActivity activity;

    AddOrderContinueEditListener(AddOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
