/*
 * Keeps adapter items in its own list. It supplies the count, a lookup that checks bounds, and the
 * position as the id. setItems replaces the contents, skips nulls, applies the maxItems cap and
 * notifies observers.
 */
package com.baidu.waimai.rider.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapterBase<T> extends BaseAdapter {
    protected final Context context;
    // upper bound on the number of items kept by setItems
    private final int maxItems;
    protected final List<T> items = new ArrayList<>();

    public ListAdapterBase(Context context) {
        this.context = context;
        // With Integer.MAX_VALUE, the Math.min in setItems always picks the list size, so nothing
        // is cut off.
        this.maxItems = Integer.MAX_VALUE;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public T getItem(int position) {
        // An out-of-range position returns null instead of throwing.
        if (position < 0 || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it change.
        return position;
    }

    @Override // android.widget.BaseAdapter
    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    public void setItems(List<T> array) {
        // The list is cleared first, so a null or empty argument leaves the adapter empty.
        this.items.clear();
        if (array != null && array.size() > 0 && this.maxItems > 0) {
            // The cap applies before nulls are dropped: five items with a cap of three keep the
            // first three, and fewer remain if any of them are null.
            List<T> subset = array.subList(0, Math.min(array.size(), this.maxItems));
            for (T item : subset) {
                if (item != null) {
                    this.items.add(item);
                }
            }
        }
        // Observers are notified on every call, even when the contents did not change.
        notifyDataSetChanged();
    }
}
