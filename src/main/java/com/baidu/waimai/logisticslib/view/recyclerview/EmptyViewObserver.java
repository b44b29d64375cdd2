package com.baidu.waimai.logisticslib.view.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Forwards callback a to the owner so that the empty view follows the data. Only a is overridden.
 */
final class EmptyViewObserver extends RecyclerView.c {
    final ComLogicRecyclerView owner;

    EmptyViewObserver(ComLogicRecyclerView comLogicRecyclerView) {
        owner = comLogicRecyclerView;
    }

    @Override
    public final void a() {
        owner.updateEmptyView();
    }
}
