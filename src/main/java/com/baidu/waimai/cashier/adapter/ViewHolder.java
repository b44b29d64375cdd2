/*
 * Caches a row's child views in a SparseArray kept as the row's tag, so later lookups of an id
 * already found skip findViewById.
 */
package com.baidu.waimai.cashier.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 控件缓存策略查找ViewHolder
 */
public final class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        // The row's tag must be unset or this cache; any other tag object fails the cast.
        SparseArray<View> array = (SparseArray<View>) parent.getTag();
        if (array == null) {
            array = new SparseArray<View>();
            parent.setTag(array);
        }
        View v = array.get(id);
        if (v == null) {
            v = parent.findViewById(id);
            array.put(id, v);
        }
        return (T) v;
    }

}
