/*
 * Keeps the extra info price field in money form while typing. It cuts the text to two digits
 * after the point, turns a lone point into "0.", and lets a leading zero be followed only by a
 * point. Each fix writes back to mEtPrice and moves the cursor.
 */
package com.baidu.waimai.instadelivery.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.waimai.rider.base.ui.AppUtils;

final class OrderExtraInfoPriceWatcher implements TextWatcher {
    final OrderExtraInfoActivity activity;

    OrderExtraInfoPriceWatcher(OrderExtraInfoActivity orderExtraInfoActivity) {
        this.activity = orderExtraInfoActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!AppUtils.isEmptyText(charSequence)) {
            // Example: "12.345" has length 6 and its point at index 2, so 5 - 2 = 3 decimals
            // follow, and the text is cut to indexOf + 3 = 5 chars, "12.34".
            if (charSequence.toString().contains(".") && (charSequence.length() - 1) - charSequence.toString().indexOf(".") > 2) {
                charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                this.activity.mEtPrice.setText(charSequence);
                this.activity.mEtPrice.setSelection(charSequence.length());
            }
            // The local charSequence may have been reassigned above, so this check and the next
            // see the corrected text.
            if (charSequence.toString().trim().substring(0).equals(".")) {
                charSequence = "0" + charSequence;
                this.activity.mEtPrice.setText(charSequence);
                this.activity.mEtPrice.setSelection(2);
            }
            // Example: "05" is reset to "0" with the cursor at 1, while "0.5" passes because its
            // second char is the point.
            if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1 && !charSequence.toString().substring(1, 2).equals(".")) {
                this.activity.mEtPrice.setText(charSequence.subSequence(0, 1));
                this.activity.mEtPrice.setSelection(1);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
