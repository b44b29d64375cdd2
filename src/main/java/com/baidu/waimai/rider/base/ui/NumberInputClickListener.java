/*
 * Confirm handler for a number-entry dialog: blank input reports 0.00 and closes the dialog, a
 * value from 0 to maxValue is reported, and anything outside that range shows a toast and keeps
 * the dialog open.
 */
package com.baidu.waimai.rider.base.ui;

import android.app.AlertDialog;
import android.view.View;

import com.baidu.waimai.rider.base.widge.QuickDelEditView;

final class NumberInputClickListener implements android.view.View.OnClickListener {
    final QuickDelEditView input;
    /**
     * Unboxed in the comparison, so it must not be null.
     */
    final Double maxValue;
    final Dialogs.NumberInputCallback callback;
    final AlertDialog dialog;

    NumberInputClickListener(QuickDelEditView input, Double maxValue,
                             Dialogs.NumberInputCallback callback, AlertDialog dialog) {
        this.input = input;
        this.maxValue = maxValue;
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (!AppUtils.isEmptyText(input.getText().toString().trim())) {
            double text = AppUtils.parseMoney(input.getText().toString().trim());
            // Both bounds are inclusive: with maxValue 100, the value 100 passes and 100.01 is
            // rejected.
            if ((text > maxValue) || (text < 0.00)) {
                AppUtils.showToast(
                        "请输入 0 到" + maxValue + "之间的数字！");
            } else {
                // 输入的金额在正常的范围内
                if (callback != null) {
                    // Without a callback, a valid value leaves the dialog open.
                    callback.onNumberEntered(text);
                    dialog.dismiss();
                }
            }
        } else {
            if (callback != null) {
                callback.onNumberEntered(0.00);
                dialog.dismiss();
            }
            // Blank input closes the dialog whether or not a callback is set.
            dialog.dismiss();
        }

    }
}
