/*
 * TextWatcher that relays a QuickDelEditView's edits to its textListener, skipping each call when
 * none is set, and refreshes the clear icon after every edit.
 */
package com.baidu.waimai.rider.base.widge;

import android.text.Editable;
import android.text.TextWatcher;

final class QuickDelTextWatcher implements TextWatcher {

    final QuickDelEditView editView;

    QuickDelTextWatcher(QuickDelEditView delEditView) {
        this.editView = delEditView;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Android calls onTextChanged once the new characters are already in s, and that text is
        // passed on under the listener's onBeforeTextChanged name.
        if (editView.textListener != null) {
            editView.textListener.onBeforeTextChanged(s);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Passes on no arguments (onTextEmpty), only the fact that a change is coming.
        if (editView.textListener != null) {
            editView.textListener.onTextEmpty();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Passes true, the value a focus gain gives it, so the icon is updated before the listener
        // receives the finished text.
        editView.updateClearIcon(true);
        if (editView.textListener != null) {
            editView.textListener.onAfterTextChanged(s);
        }
    }
}
