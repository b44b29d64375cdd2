/*
 * Caps what can be typed into the cash-withdrawal amount field of ApplyCashActivity, and rewrites
 * that field as the user types. All the work happens in onTextChanged, which runs four checks in
 * order against the activity's shared amountInput and balanceInfo: at most two decimals, a leading
 * "0" before a bare dot, no leading zero before a digit, and no amount above the balance.
 */
package com.baidu.waimai.balance.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.waimai.rider.base.ui.AppUtils;

import java.math.BigDecimal;

/**
 * 提现文本监听
 *
 */
final class AmountTextWatcher implements TextWatcher {

    /**
     * Owning screen; its amountInput is rewritten here and its balanceInfo supplies the upper
     * limit.
     */
    final ApplyCashActivity activity;

    AmountTextWatcher(ApplyCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty text needs no correction, and returning here also keeps the BigDecimal parse below
        // from seeing an empty string.
        if (AppUtils.isEmptyText(charSequence)) {
            return;
        }
        //保证只输入小数点后两位
        if (charSequence.toString().contains(".")) {
            // Counts digits after the dot; for "12.345" that is 6 - 1 - 2 = 3, so the text is cut
            // to indexOf(".") + 3 = 5 chars, giving "12.34".
            if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                charSequence = charSequence.toString().subSequence(0,
                        charSequence.toString().indexOf(".") + 3);
                activity.amountInput.setText(charSequence);
                activity.amountInput.setSelection(charSequence.length());
            }
        }
        //保证第一个小数点前有数字
        if (charSequence.toString().trim().substring(0).equals(".")) {
            // A lone "." becomes "0.", and the cursor goes after the dot at index 2.
            charSequence = "0" + charSequence;
            activity.amountInput.setText(charSequence);
            activity.amountInput.setSelection(2);
        }

        if (charSequence.toString().startsWith("0")
                && charSequence.toString().trim().length() > 1) {
            // "05" has '5' at index 1, so the field is reduced to "0"; "0.5" keeps its dot and
            // passes. Returning skips the balance check for the dropped text.
            if (!charSequence.toString().substring(1, 2).equals(".")) {
                activity.amountInput.setText(charSequence.subSequence(0, 1));
                activity.amountInput.setSelection(1);
                return;
            }
        }
        if (null != activity.balanceInfo
                && !AppUtils.isEmptyText(activity.balanceInfo.getBalance())) {
            // Compares the current text with the balance string; typing "150" against a balance of
            // "100.00" makes the difference positive, so the field is replaced with "100.00" and
            // the cursor moves to its end.
            if (new BigDecimal(String.valueOf(charSequence)).subtract(
                    new BigDecimal(activity.balanceInfo.getBalance())).doubleValue() > 0) {
                String s = activity.balanceInfo.getBalance();
                activity.amountInput.setText(s);
                CharSequence charSequence1 = activity.amountInput.getText();
                activity.amountInput.setSelection(charSequence1.length());
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
