/*
 * Abstract RecyclerView adapter type that WrapperAdapter accepts as its inner adapter.
 */
package com.baidu.waimai.logisticslib.view.recyclerview;

import android.support.v7.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<T> {
}
