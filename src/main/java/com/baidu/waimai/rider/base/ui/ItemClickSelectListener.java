/*
 * Keeps single selection in the single-choice list: a tap clears every item's selected flag, marks
 * only the tapped position, scrolls the list to it and refreshes the adapter so the rows redraw.
 */
package com.baidu.waimai.rider.base.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.waimai.rider.base.helper2.DialogItemAdapter;
import com.baidu.waimai.rider.base.model.DialogItemModel;

import java.util.Iterator;
import java.util.List;

final class ItemClickSelectListener
        implements AdapterView.OnItemClickListener {
    final List items;
    final ListView listView;
    final DialogItemAdapter adapter;

    ItemClickSelectListener(List items, ListView listView, DialogItemAdapter adapter) {
        this.items = items;
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            DialogItemModel item = (DialogItemModel) iterator.next();
            item.setSelected(false);
        }

        // For example, with items a (selected), b, c, tapping position 2 leaves only c selected.
        // In showSingleChoiceDialog this list is a copy, so the caller's items are not changed.
        this.listView.setSelection(position);
        ((DialogItemModel) this.items.get(position)).setSelected(true);
        this.adapter.notifyDataSetChanged();
    }
}
