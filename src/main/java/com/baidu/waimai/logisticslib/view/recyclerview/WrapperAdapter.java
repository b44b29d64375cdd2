/*
 * Adapter that puts header views, then the items of an inner BaseRecyclerAdapter, then footer
 * views into one list. getItemViewType encodes the section of a position in its view type.
 * onCreateViewHolder decodes that type to wrap a header or footer View or to ask the inner
 * adapter, and onBindViewHolder passes on only inner positions, with the header count removed.
 */
package com.baidu.waimai.logisticslib.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Header view types start at Integer.MIN_VALUE, view types of the inner adapter are shifted
 * by Integer.MAX_VALUE / 2 and footer view types start at footerBase.
 */
public final class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int footerBase;
    private BaseRecyclerAdapter innerAdapter;

    private ArrayList<View> footerViews = new ArrayList<>();

    private ArrayList<View> headerViews = new ArrayList<>();

    public WrapperAdapter(BaseRecyclerAdapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    public final RecyclerView.Adapter getInnerAdapter() {
        return this.innerAdapter;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Checks run in this order: header range, then footer range, and any other type is an
        // inner one with the shift undone, so 1073741826 goes back to 3.
        if (viewType < Integer.MIN_VALUE + headerViews.size()) {
            return new WrapperViewHolder(headerViews.get(viewType - Integer.MIN_VALUE));
        }

        if (viewType >= footerBase && viewType < Integer.MAX_VALUE / 2) {
            return new WrapperViewHolder(footerViews.get(viewType - footerBase));
        }

        final RecyclerView.ViewHolder holder = innerAdapter.onCreateViewHolder(parent, viewType - Integer.MAX_VALUE / 2);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers are not bound, and inner positions are shifted by the header count, so with 2
        // headers position 3 binds inner item 1; footers only get full span in a staggered grid.
        int numHeaders = headerViews.size();
        if (position >= numHeaders) {
            if (position >= numHeaders && position < numHeaders + innerAdapter.getItemCount()) {
                innerAdapter.onBindViewHolder(holder, position - numHeaders);
            } else {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams lp
                            = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                    lp.setFullSpan(true);
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        return headerViews.size() + footerViews.size() + innerAdapter.getItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // Sections run as headers from position 0, then inner items, then footers; with 2 headers
        // and 5 inner items, position 7 is footer 0 with type footerBase.
        int numInnerItems = innerAdapter.getItemCount();
        int numHeaders = headerViews.size();
        if (position < numHeaders) {
            return Integer.MIN_VALUE + position;
        } else if (numHeaders <= position && position < numHeaders + numInnerItems) {
            int innerViewType = innerAdapter.getItemViewType(position - numHeaders);
            // Inner types must stay below Integer.MAX_VALUE / 2 so the shifted value fits in an
            // int; type 3 becomes 1073741826.
            if (innerViewType < Integer.MAX_VALUE / 2) {
                return innerViewType + Integer.MAX_VALUE / 2;
            } else {
                throw new IllegalArgumentException("your adapter's return value of getViewTypeCount() must < " +
                        "Integer.MAX_VALUE / 2");
            }
        } else {
            return footerBase + position - numHeaders - numInnerItems;
        }
    }

    public static final class WrapperViewHolder extends RecyclerView.ViewHolder {
        public WrapperViewHolder(View itemView) {
            super(itemView);
        }
    }
}
