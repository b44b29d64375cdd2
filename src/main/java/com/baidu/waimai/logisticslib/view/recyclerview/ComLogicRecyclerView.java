/*
 * RecyclerView that keeps an optional empty view in step with its adapter. setAdapter moves an
 * EmptyViewObserver from the old adapter to the new one, and each onChanged it receives calls
 * updateEmptyView. That method shows the empty view when there are no items and hides it
 * otherwise.
 */
package com.baidu.waimai.logisticslib.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ComLogicRecyclerView extends RecyclerView {

    private int emptyViewHeight = 0;

    private View emptyView;
    private final RecyclerView.AdapterDataObserver dataObserver = new EmptyViewObserver(this);

    private boolean showWhenEmpty = false;

    public ComLogicRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    final void updateEmptyView() {
        if (emptyView != null) {
            // Empty is assumed until items are found: no adapter counts as empty, and for a
            // WrapperAdapter only the inner items count, so header or footer views alone still
            // show the empty view.
            boolean isEmpty = true;
            RecyclerView.Adapter adapter = getAdapter();
            if (adapter != null) {
                if (adapter instanceof WrapperAdapter) {
                    RecyclerView.Adapter innerAdapter = ((WrapperAdapter) adapter).getInnerAdapter();
                    if (innerAdapter != null) {
                        isEmpty = innerAdapter.getItemCount() == 0;
                    }
                } else if (getAdapter().getItemCount() != 0) {
                    isEmpty = false;
                }
            }

            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            if (emptyViewHeight != 0) {
                emptyView.getLayoutParams().height = emptyViewHeight;
            }
            // While showWhenEmpty is false, the list itself is set GONE on each run that has an
            // empty view, whatever the item count.
            setVisibility(!showWhenEmpty ? GONE : VISIBLE);
        }
    }

    @Override
    public final void setAdapter(RecyclerView.Adapter adapter) {
        // dataObserver goes to the previous adapter before super.setAdapter and to the new one after it.
        // The empty view is then refreshed for the new adapter.
        final RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }

        updateEmptyView();
    }


}
