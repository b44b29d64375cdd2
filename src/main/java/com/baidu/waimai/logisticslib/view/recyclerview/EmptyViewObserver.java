package com.baidu.waimai.logisticslib.view.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Forwards onChanged to the owner so that the empty view follows the data. Only onChanged is overridden.
 */
final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    final ComLogicRecyclerView owner;

    EmptyViewObserver(ComLogicRecyclerView comLogicRecyclerView) {
        owner = comLogicRecyclerView;
    }

    @Override
    public final void onChanged() {
        owner.updateEmptyView();
    }
}
