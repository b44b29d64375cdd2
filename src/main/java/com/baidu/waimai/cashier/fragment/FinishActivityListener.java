/*
 * Negative-button handler for the exit dialog: it tells the payment manager the payment is
 * cancelled, finishes the host activity, then dismisses the dialog.
 */
package com.baidu.waimai.cashier.fragment;

import android.content.DialogInterface;

import com.baidu.waimai.cashier.manager.RiderCashierManager;

final class FinishActivityListener implements DialogInterface.OnClickListener {
    final CashierFragment fragment;
    FinishActivityListener(CashierFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RiderCashierManager.getInstance().cancelPayment();
        fragment.getActivity().finish();
        dialogInterface.dismiss();
    }
}
