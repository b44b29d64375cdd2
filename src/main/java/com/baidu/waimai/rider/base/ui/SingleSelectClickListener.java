/*
 * Handles a tap in a single-choice dialog list. It scrolls to the tapped row, clears the selected
 * flag on all items, sets the flag on the tapped item, logs the position with the flag it reads
 * back, and asks the adapter to redraw. This leaves one marked item, and position i must be a
 * valid index in items.
 */
package com.baidu.waimai.rider.base.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.waimai.rider.base.helper2.DialogItemAdapter;
import com.baidu.waimai.rider.base.model.DialogItemModel;

import java.util.Iterator;
import java.util.List;

final class SingleSelectClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ListView listView;
    final List items;
    final DialogItemAdapter adapter;

    SingleSelectClickListener(ListView listView, List items, DialogItemAdapter adapter) {
        this.listView = listView;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        listView.setSelection(i);
        DialogItemModel dialogItemModel;
        // The for-update clause calls setSelected(false) on each element right after it is
        // fetched, so the loop body only assigns the element and every item is cleared before the
        // tapped one is marked.
        for (Iterator iterator = items.iterator(); iterator.hasNext(); dialogItemModel
                .setSelected(false))
            dialogItemModel = (DialogItemModel) iterator.next();

        ((DialogItemModel) items.get(i)).setSelected(true);
        // The flag is read back from the same list it was just set on, so the log shows the state
        // that the adapter will draw.
        LogUtils.log((new StringBuilder("listview")).append(i).append(((DialogItemModel) items.get(i)).isSelected())
                .toString());
        adapter.notifyDataSetChanged();
    }
}
