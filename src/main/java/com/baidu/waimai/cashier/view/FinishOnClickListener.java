/*
 * Button handler for the time-up alert: dismisses the dialog, then finishes the header's host
 * activity.
 */
package com.baidu.waimai.cashier.view;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final CashierHeaderView header;

    FinishOnClickListener(CashierHeaderView header) {
        this.header = header;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        header.activity.finish();
    }
}
