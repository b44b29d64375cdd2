/*
 * Abstract adapter that turns each item into a row. It inflates getLayoutId() when no recycled
 * view is given, then calls bindView with the position, the view and the item.
 */
package com.baidu.waimai.rider.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.comwmlib.BaseListAdapter;

public abstract class InflatingAdapter<T> extends BaseListAdapter<T> {
    public Context context;

    protected abstract View bindView(int i, View view, T t);

    protected abstract int getLayoutId();

    public InflatingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override // com.baidu.lbs.comwmlib.BaseListAdapter, android.widget.BaseAdapter, android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        T item = getItem(i);
        // A null item returns convertView unbound, and that view may itself be null.
        if (item == null) {
            return view;
        }
        // A recycled view is passed through as is; a new view is inflated with a null parent.
        return bindView(i, view == null ? View.inflate(this.context, getLayoutId(), null) : view, item);
    }
}
