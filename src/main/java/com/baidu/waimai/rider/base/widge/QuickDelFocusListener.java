/*
 * Focus listener for a QuickDelEditView that, on each focus change, first updates the view's clear
 * icon from the new focus state and then forwards that state to its focusListener when one is set.
 */
package com.baidu.waimai.rider.base.widge;

import android.view.View;

final class QuickDelFocusListener implements View.OnFocusChangeListener {

    final QuickDelEditView editView;

    QuickDelFocusListener(QuickDelEditView delEditView) {
        this.editView = delEditView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        editView.updateClearIcon(hasFocus);
        if (editView.focusListener != null) {
            editView.focusListener.onFocusChanged(hasFocus);
        }
    }
}
