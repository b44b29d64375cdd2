/*
 * Confirm handler for the bank picker: it closes the picker, stores the picker's first-wheel item
 * as the selected bank and shows that bank's name in the selected-text color.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class BindBankBankSelectClickListener implements View.OnClickListener {
    private final BindBankCardActivity activity;

    BindBankBankSelectClickListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.bankPicker.dismiss();
        // The stored selectedBank is what the branch search later reads for its bank number and
        // name extras.
        activity.selectedBank = activity.bankPicker.getFirstItem();
        activity.bankText.setText(activity.selectedBank.getValue());
        activity.bankText.setTextColor(AppUtils.getColor(BalanceResources.Colors.selectedText));
    }
}
