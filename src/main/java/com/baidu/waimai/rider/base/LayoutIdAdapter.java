/*
 * Same row logic as InflatingAdapter, but built on IndexedAdapter and using context2 for
 * inflation. A null item returns the given view unbound.
 */
package com.baidu.waimai.rider.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutIdAdapter<T> extends IndexedAdapter<T> {
    protected Context context2;

    protected abstract View bindView(int i, View view, T t);

    protected abstract int getLayoutId();

    public LayoutIdAdapter(Context context) {
        super(context);
        this.context2 = context;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        T item = getItem(i);
        if (item == null) {
            return view;
        }
        // bindView receives a fresh view only when no recycled one was supplied.
        return bindView(i, view == null ? View.inflate(this.context2, getLayoutId(), null) : view, item);
    }
}
