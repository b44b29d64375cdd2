/*
 * Row holder that inflates a layout for a parent without attaching it, and caches child view
 * lookups by id.
 */
package com.baidu.waimai.instadelivery.sendshop.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 类描述:<ViewHolder for RecyclerView>
 */

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    private Context context;

    private int layoutId;

    private View itemView;

    private ItemViewHolder(View view, Context cxt, int layout) {
        super(view);
        views = new SparseArray<View>();
        context = cxt;
        layoutId = layout;
        itemView = view;
    }

    public static ItemViewHolder create(Context cxt, ViewGroup parent, int layout) {
        // With attachToRoot false, RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(cxt).inflate(layout, parent, false);
        return new ItemViewHolder(view, cxt, layout);
    }

    public final <T extends View> T findView(int id) {
        View v = views.get(id);
        // A view found once is served from the SparseArray afterwards. An id with no view stores
        // null, so it is searched again on each call.
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }

    public final View getItemView() {
        return itemView;
    }
}
