/*
 * Confirms a list-selection dialog: it finds the selected DialogItemModel in the old and in the
 * new list, reports the new index with both items to the optional listener, then dismisses the
 * dialog.
 */
package com.baidu.waimai.rider.base.ui;

import android.app.Dialog;
import android.view.View;

import com.baidu.waimai.rider.base.model.DialogItemModel;

import java.util.List;

final class ListSelectClickListener implements View.OnClickListener {
    /**
     * Raw lists whose elements must be DialogItemModel, since each element is cast.
     */
    final List oldItems, newItems;
    final Dialogs.SelectionListener listener;
    final Dialog dialog;

    ListSelectClickListener(List oldItems, List newItems,
                            Dialogs.SelectionListener listener, Dialog dialog) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.listener = listener;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        int oldSelection = 0;
        // 查找旧的被选中的item
        for (int i = 0; i < oldItems.size(); i++) {
            if (((DialogItemModel) (oldItems.get(i))).isSelected()) {
                oldSelection = i;
            }
        }

        int newSelection = 0;
        // 查找新的选中的item
        for (int i = 0; i < newItems.size(); i++) {
            if (((DialogItemModel) (newItems.get(i))).isSelected()) {
                newSelection = i;
            }
        }

        if (listener != null) {
            // 选择确认回调
            listener.onItemsSelected(newSelection, (DialogItemModel) newItems.get(newSelection),
                    (DialogItemModel) oldItems.get(oldSelection));
        }

        dialog.dismiss();
    }
}
