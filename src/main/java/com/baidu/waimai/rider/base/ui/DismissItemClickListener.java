/*
 * List item click listener that forwards the click to an optional inner listener and then
 * dismisses the dialog, so the inner listener runs while the dialog is still showing.
 */
package com.baidu.waimai.rider.base.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

final class DismissItemClickListener implements AdapterView.OnItemClickListener {
    final AdapterView.OnItemClickListener listener;
    final Dialog dialog;

    DismissItemClickListener(AdapterView.OnItemClickListener listener,
                             Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
        dialog.dismiss();
    }
}
