/*
 * Base RecyclerView adapter that inflates every row from one layout id into an ItemViewHolder. It
 * passes each row's item to the subclass's bindItem.
 */
package com.baidu.waimai.instadelivery.sendshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.baidu.waimai.instadelivery.sendshop.holder.ItemViewHolder;

import java.util.List;

/**
 * 类描述: < ListAdapter for RecyclerView>
 */

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {

    protected Context context;
    protected int layoutId;
    protected List<T> items;

    public BaseListAdapter(Context cxt, int layout, List<T> data) {
        context = cxt;
        layoutId = layout;
        items = data;
    }

    /**
     * onCreateViewHolder goes through this hook, and subclasses that choose a layout per view type
     * replace it.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return ItemViewHolder.create(context, parent, layoutId);
    }

    protected abstract void bindItem(ItemViewHolder holder, T item, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder returning an ItemViewHolder, which
        // createItemViewHolder builds.
        ItemViewHolder ivh = (ItemViewHolder)holder;
        T item = items.get(position);
        bindItem(ivh, item, position);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can exist before its data does.
        return items == null ? 0 : items.size();
    }
}
