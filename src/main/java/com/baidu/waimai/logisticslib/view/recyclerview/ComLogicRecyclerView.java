package com.baidu.waimai.logisticslib.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ComLogicRecyclerView extends RecyclerView {

    private int emptyViewHeight = 0;

    private View emptyView;
    private final RecyclerView.c dataObserver = new EmptyViewObserver(this);

    private boolean showWhenEmpty = false;

    public ComLogicRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For a WrapperAdapter only the inner count decides emptiness, so headers and footers never
     * hide the empty view. No adapter, or no inner adapter, counts as empty.
     */
    final void updateEmptyView() {
        if (emptyView != null) {
            boolean isEmpty = true;
            RecyclerView.a adapter = b();
            if (adapter != null) {
                if (adapter instanceof WrapperAdapter) {
                    RecyclerView.a innerAdapter = ((WrapperAdapter) adapter).getInnerAdapter();
                    if (innerAdapter != null) {
                        isEmpty = innerAdapter.a() == 0;
                    }
                } else if (b().a() != 0) {
                    isEmpty = false;
                }
            }

            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            // The height is overridden only when emptyViewHeight is non-zero.
            if (emptyViewHeight != 0) {
                emptyView.getLayoutParams().height = emptyViewHeight;
            }
            // This view's own visibility depends only on showWhenEmpty, never on isEmpty.
            setVisibility(!showWhenEmpty ? GONE : VISIBLE);
        }
    }

    @Override
    public final void a(RecyclerView.a adapter) {
        // dataObserver goes to the previous adapter before super.a and to the new one after it.
        // The empty view is then refreshed for the new adapter.
        final RecyclerView.a oldAdapter = b();
        if (oldAdapter != null) {
            oldAdapter.b(dataObserver);
        }
        super.a(adapter);
        if (adapter != null) {
            adapter.a(dataObserver);
        }

        updateEmptyView();
    }


}
