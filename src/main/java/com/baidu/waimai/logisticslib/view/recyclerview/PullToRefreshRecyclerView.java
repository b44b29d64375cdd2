/*
 * Adapts ComLogicRecyclerView to the PullToRefreshBase library. createRefreshableView builds the
 * list, and the two readiness checks tell the base class when the list sits at its top or bottom
 * edge, so that a vertical pull can start a refresh.
 */
package com.baidu.waimai.logisticslib.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.waimai.logisticslib.LogisticsResources;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshRecyclerView extends PullToRefreshBase {

    ComLogicRecyclerView recyclerView;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public PullToRefreshRecyclerView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        // The list is kept in the recyclerView field as well as returned to the base class as its
        // refreshable view.
        recyclerView = new ComLogicRecyclerView(context, attrs);
        recyclerView.setId(LogisticsResources.id.recycler_view);
        return recyclerView;
    }

    @Override
    public final PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    @Override
    protected boolean isReadyForPullStart() {
        boolean result = false;
        if (((ComLogicRecyclerView) getRefreshableView()).getChildCount() <= 0) {
            // 当Scroll view中无子view时
            return true;
        }

        /**
         * recyclerView在可视范围内的第一个item的索引
         */
        final int firstVisibleItemIndex = ((ComLogicRecyclerView) getRefreshableView()).getChildAdapterPosition(
                ((ComLogicRecyclerView) getRefreshableView()).getChildAt(0));
        // Ready only when the first child is adapter position 0 and its top is flush with the
        // list's top, so a list scrolled 1 px down is not ready; a child with no adapter position
        // yields -1 and fails the check.
        if (firstVisibleItemIndex == 0) {
            result = ((ComLogicRecyclerView) getRefreshableView()).getChildAt(0).getTop() == 0;
        }
        return result;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        if (((ComLogicRecyclerView) getRefreshableView()).getChildCount() <= 0
                || ((ComLogicRecyclerView) getRefreshableView()).getAdapter() == null) {
            // 当Scroll view中无子view时
            return true;
        }
        /**
         * recyclerView在可视范围的最后一个item索引
         */
        final int lastVisibleItemIndex = ((ComLogicRecyclerView) getRefreshableView()).getChildAdapterPosition(((ComLogicRecyclerView) getRefreshableView())
                .getChildAt(((ComLogicRecyclerView) getRefreshableView()).getChildCount() - 1));

        // Ready when the last child holds the final item, for example position 19 of 20, and its
        // bottom does not pass the list's getBottom; any earlier last child gives false.
        if (lastVisibleItemIndex >= ((ComLogicRecyclerView) getRefreshableView()).getAdapter().getItemCount() - 1) {
            return ((ComLogicRecyclerView) getRefreshableView())
                    .getChildAt(((ComLogicRecyclerView) getRefreshableView()).getChildCount() - 1).
                    getBottom() <= ((ComLogicRecyclerView) getRefreshableView()).getBottom();
        }

        return false;
    }
}
