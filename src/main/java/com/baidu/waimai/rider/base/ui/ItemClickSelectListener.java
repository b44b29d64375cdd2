package com.baidu.waimai.rider.base.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.waimai.rider.base.helper2.DialogItemAdapter;
import com.baidu.waimai.rider.base.model.DialogItemModel;

import java.util.Iterator;
import java.util.List;

/**
 * Enforces single selection. Every model is cleared, then only the tapped one is set. The list
 * must be the same instance the adapter shows, so positions and the redraw match.
 */
final class ItemClickSelectListener
        implements AdapterView.OnItemClickListener {
    final List items;
    final ListView listView;
    final DialogItemAdapter adapter;

    ItemClickSelectListener(List paramList, ListView paramListView, DialogItemAdapter paramDialogChoiceListAdapter) {
        this.items = paramList;
        this.listView = paramListView;
        this.adapter = paramDialogChoiceListAdapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg1, View arg2, int paramInt, long paramLong) {
        Iterator localIterator = this.items.iterator();
        while (localIterator.hasNext()) {
            DialogItemModel localDialogItemModel = (DialogItemModel) localIterator.next();
            localDialogItemModel.setSelected(false);
        }

        this.listView.setSelection(paramInt);
        ((DialogItemModel) this.items.get(paramInt)).setSelected(true);
        // Without this refresh the check marks would not update on screen.
        this.adapter.notifyDataSetChanged();
    }
}
