/*
 * Rewrites money input in a MoneyEt as it changes, running three checks in order on the new text.
 * Each rewrite calls setText on the field and puts the cursor at the end, and that setText runs
 * this watcher again on the new text.
 */
package com.baidu.waimai.balance.ui.widge;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * Keeps money input to at most two decimals and normalizes leading "." and "0".
 */
final class MoneyTextWatcher implements TextWatcher {

    final MoneyEt editText;

    MoneyTextWatcher(MoneyEt editText) {
        this.editText = editText;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!AppUtils.isEmptyText(s)) {
            // Example: "12.345" has 6 - 1 - 2 = 3 digits after the dot, so it is cut to
            // indexOf(".") + 3 = 5 characters, "12.34".
            if ((s.toString().contains(".")) && (s.length() - 1 - s.toString().indexOf(".") > 2)) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                this.editText.editText.setText(s);
                this.editText.editText.setSelection(s.length());
            }

            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                this.editText.editText.setText(s);
                this.editText.editText.setSelection(2);
            }

            // Example: "05" becomes "0", while "0.5" is kept because its second character is ".".
            if ((s.toString().startsWith("0")) && (s.toString().trim().length() > 1) && (!s.toString().substring(1, 2).equals("."))) {
                this.editText.editText.setText(s.subSequence(0, 1));
                this.editText.editText.setSelection(1);
            }
        }
    }

    public final void afterTextChanged(Editable s) {
    }
}
