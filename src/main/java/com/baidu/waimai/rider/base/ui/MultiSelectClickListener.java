/*
 * Handles a tap in a dialog list. It scrolls to the tapped row, clears the selected flag on every
 * entry of selectedItems, and marks the entry at the tapped position in selectedItems. It then
 * logs the position together with the flag of the entry at that position in items, and has the
 * adapter redraw. Position i must be a valid index in both lists.
 */
package com.baidu.waimai.rider.base.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.waimai.rider.base.helper2.DialogItemAdapter;
import com.baidu.waimai.rider.base.model.DialogItemModel;

import java.util.Iterator;
import java.util.List;

final class MultiSelectClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ListView listView;
    final List selectedItems;
    final List items;
    final DialogItemAdapter adapter;

    MultiSelectClickListener(ListView listView, List selectedItems, List items, DialogItemAdapter adapter) {
        this.listView = listView;
        this.selectedItems = selectedItems;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        listView.setSelection(i);
        DialogItemModel dialogItemModel;
        // The for-update clause calls setSelected(false) on each element right after it is
        // fetched, so the loop body only assigns the element and every element ends up cleared.
        for (Iterator iterator = selectedItems.iterator(); iterator.hasNext(); dialogItemModel
                .setSelected(false))
            dialogItemModel = (DialogItemModel) iterator.next();

        ((DialogItemModel) selectedItems.get(i)).setSelected(true);
        // The logged flag comes from items, not selectedItems, and this method changes it only
        // when both lists hold the same object at position i.
        LogUtils.log((new StringBuilder("listview")).append(i).append(((DialogItemModel) items.get(i)).isSelected())
                .toString());
        adapter.notifyDataSetChanged();
    }
}
