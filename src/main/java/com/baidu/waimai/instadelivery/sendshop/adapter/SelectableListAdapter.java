/*
 * Lets a ValueMapper choose each row's layout. getItemViewType maps an item to a view type, and
 * createItemViewHolder maps that view type to a layout id.
 */
package com.baidu.waimai.instadelivery.sendshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.baidu.waimai.instadelivery.sendshop.holder.ItemViewHolder;
import com.baidu.waimai.instadelivery.callback.ValueMapper;

import java.util.List;

/**
 * 类描述: < select one layout dynamicly inflating>
 */

public abstract class SelectableListAdapter<T> extends BaseListAdapter<T> {
    protected ValueMapper<T> selector = null;

    public SelectableListAdapter(Context cxt, List<T> data) {
        // The layout is passed as -1 because this class replaces the base class's single-layout
        // path.
        super(cxt, -1, data);
    }

    @Override
    public final ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // A subclass must set selector before the list is shown. While it is null, this method and
        // getItemViewType throw.
        int layout = selector.mapIndex(viewType);
        return ItemViewHolder.create(context, parent, layout);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public final int getItemViewType(int index) {
        T item = (T) items.get(index);
        return selector.mapItem(item);
    }
}
