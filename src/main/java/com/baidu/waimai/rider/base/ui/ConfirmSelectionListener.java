/*
 * Handles the confirm button of the single-choice sheet: it reports each selected item in the list
 * to the SelectionListener, then closes the dialog.
 */
package com.baidu.waimai.rider.base.ui;

import android.app.Dialog;
import android.view.View;

import com.baidu.waimai.rider.base.model.DialogItemModel;

import java.util.List;

final class ConfirmSelectionListener
        implements View.OnClickListener {
    final List items;
    final Dialogs.SelectionListener listener;
    final Dialog dialog;

    ConfirmSelectionListener(List items, Dialogs.SelectionListener listener, Dialog dialog) {
        this.items = items;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Indexes are positions in this list. Several selected items give several onItemSelected
        // calls, and none gives no call, though the dialog still closes.
        for (int i = 0; i < this.items.size(); i++) {
            if (!((DialogItemModel) this.items.get(i)).isSelected())
                continue;

            this.listener.onItemSelected(i, (DialogItemModel) this.items.get(i));
        }

        this.dialog.dismiss();
    }
}
