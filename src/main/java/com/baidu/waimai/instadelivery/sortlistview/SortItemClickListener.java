/*
 * Forwards a tap on a sort-list row title to the adapter's ItemSelectCallback with that row's
 * position. The callback is read at click time, and when it is null the tap does nothing.
 */
package com.baidu.waimai.instadelivery.sortlistview;

import android.view.View;

final class SortItemClickListener implements View.OnClickListener {

    final int position;
    final SortModelAdapter adapter;

    SortItemClickListener(SortModelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onSelect(position);
        }
    }
}
