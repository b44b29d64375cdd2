/*
 * Cleans up the recharge amount while it is typed. It allows at most two decimals, turns a bare
 * point into "0.", keeps a leading zero from being followed by a digit, and caps values above
 * 10000. Each fix writes back into amountInput and moves the cursor.
 */
package com.baidu.waimai.balance.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.waimai.rider.base.ui.AppUtils;

import java.math.BigDecimal;

/**
 * @ClassName: com.baidu.waimai.balance.ui.activity.RechargeAmountWatcher.java
 */
final class RechargeAmountWatcher implements TextWatcher {
    final ApplyRechargeActivity activity;

    /**
     * @param applyRechargeActivity activity
     */
    RechargeAmountWatcher(final ApplyRechargeActivity applyRechargeActivity) {
        this.activity = applyRechargeActivity;
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, final int start, final int before, final int count) {
        if (!AppUtils.isEmptyText(charSequence)) {
            // Digits after the point equal length - 1 - indexOf("."). For "12.345" that is 6 - 1 -
            // 2 = 3 > 2, so the text is cut at indexOf + 3, giving "12.34".
            if (charSequence.toString().contains(".") && ((charSequence.length() - 1) - charSequence.toString().indexOf(".")) > 2) {
                charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                this.activity.amountInput.setText(charSequence);
                this.activity.amountInput.setSelection(charSequence.length());
            }
            // substring(0) is the whole trimmed text, so this fires only for exactly ".", which
            // becomes "0." with the cursor at 2.
            if (charSequence.toString().trim().substring(0).equals(".")) {
                final CharSequence charSequence2 = "0" + ((Object) charSequence);
                this.activity.amountInput.setText(charSequence2);
                this.activity.amountInput.setSelection(2);
                charSequence = charSequence2;
            }
            // For "05", a zero followed by a non-point, the text is cut to "0". Otherwise the
            // value is compared with 10000, so "12000" is replaced by "10000". Each setText calls
            // this watcher again with the corrected text.
            if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1 && !charSequence.toString().substring(1, 2).equals(".")) {
                this.activity.amountInput.setText(charSequence.subSequence(0, 1));
                this.activity.amountInput.setSelection(1);
            } else if (new BigDecimal(String.valueOf(charSequence)).subtract(new BigDecimal(10000)).doubleValue() > 0.0d) {
                this.activity.amountInput.setText("10000");
                this.activity.amountInput.setSelection(this.activity.amountInput.getText().length());
            }
        }
    }
}
