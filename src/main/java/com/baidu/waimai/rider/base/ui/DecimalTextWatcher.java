/*
 * Limits a decimal entry in a QuickDelEditView to two digits after the point, turns a lone "."
 * into "0.", and stops a leading zero from being followed by another digit.
 */
package com.baidu.waimai.rider.base.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.waimai.rider.base.widge.QuickDelEditView;

final class DecimalTextWatcher implements TextWatcher {
    final QuickDelEditView view;

    DecimalTextWatcher(QuickDelEditView view) {
        this.view = view;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!AppUtils.isEmptyText(s)) {
            if (s.toString().contains(".")) {
                // Example: "1.234" has three digits after the point, so it is cut to "1.23" with
                // the cursor at the end.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    // setText calls this watcher again with the corrected text, which then passes
                    // the checks.
                    view.setText(s);
                    view.setSelection(s.length());
                }
            }
            // A lone point becomes "0." with the cursor after it.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                view.setText(s);
                view.setSelection(2);
            }

            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                // "05" is cut back to "0", while "0.5" is kept.
                if (!s.toString().substring(1, 2).equals(".")) {
                    view.setText(s.subSequence(0, 1));
                    view.setSelection(1);
                }
            }
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
