/*
 * Base for list views that fetch pages through LogicNetView and show them in a
 * PullToRefreshListView, with loading, empty and error overlays stacked over it. Subclasses call
 * showLoading and hideLoading around requests and showEmptyOrErrorState after results. Both the
 * empty-or-error choice and getDataCount depend on the list's current adapter.
 */
package com.baidu.lbs.uilib.widget.logic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 没有数据或错误时，显示文字
 * 显示和隐藏加载中
 *
 */
public abstract class LogicListViewPull<T> extends  LogicNetView<T> {

    protected Context context;
    private PullToRefreshListView listView;
    private View emptyView;
    private View errorView;
    private View loadingView;

    /**
     * The parent constructor runs LogicNetView's config step first, and the views are built after
     * it.
     */
    public LogicListViewPull(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public LogicListViewPull(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Called during construction, so an override runs before the subclass's own field
     * initializers.
     */
    public View createLoadingView() {
        TextView tv = createTextView();
        tv.setText("loading");
        return tv;
    }

    public View createEmptyView() {
        TextView tv = createTextView();
        tv.setText("empty");
        return tv;
    }

    public View createErrorView() {
        TextView tv = createTextView();
        tv.setText("error");
        return tv;
    }

    public final PullToRefreshListView getListView() {
        return listView;
    }

    /**
     * Skipped while a pull gesture is refreshing, so the overlay never appears alongside it. When
     * the overlay is shown, the empty and error overlays are hidden.
     */
    public final void showLoading() {
        if (!listView.isRefreshing()) {
            loadingView.setVisibility(VISIBLE);
            hideEmptyAndError();
        }
    }

    public final void hideLoading() {
        loadingView.setVisibility(INVISIBLE);
    }

    /**
     * Acts only when the list has no rows: error true shows the error overlay and otherwise the
     * empty one is shown, never both. With any rows, both are hidden.
     */
    public final void showEmptyOrErrorState(boolean error) {
        if (getDataCount() == 0) {
            if (error) {
                emptyView.setVisibility(INVISIBLE);
                errorView.setVisibility(VISIBLE);
            } else {
                emptyView.setVisibility(VISIBLE);
                errorView.setVisibility(INVISIBLE);
            }
        } else {
            hideEmptyAndError();
        }
    }

    /**
     * The adapter count includes headers and footers, so they are subtracted: 10 entries with 1
     * header and no footer gives 9. A null adapter gives 0.
     */
    public final int getDataCount() {
        int dataCount = 0;
        ListAdapter adapter = listView.getRefreshableView().getAdapter();
        if (adapter != null) {
            dataCount = adapter.getCount() - listView.getRefreshableView().getHeaderViewsCount() - listView.getRefreshableView().getFooterViewsCount();
        }
        return dataCount;
    }

    private void initViews() {
        listView = new PullToRefreshListView(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(listView, lp);

        emptyView = createEmptyView();
        lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(emptyView, lp);

        errorView = createErrorView();
        lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(errorView, lp);

        loadingView = createLoadingView();
        lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loadingView, lp);

        // Each call replaces the previous empty view, so errorView, set last, is the one in
        // effect, unlike LoadingListViewPull, which sets emptyView last.
        listView.setEmptyView(loadingView);
        listView.setEmptyView(emptyView);
        listView.setEmptyView(errorView);

        // All overlays start hidden until a load or a result shows one.
        hideEmptyAndError();
        hideLoading();
    }

    private void hideEmptyAndError() {
        emptyView.setVisibility(INVISIBLE);
        errorView.setVisibility(INVISIBLE);
    }

    /**
     * Opaque gray text at 54 raw pixels, not scaled by density, centered.
     */
    private TextView createTextView() {
        TextView tv = new TextView(context);
        tv.setTextColor(0xFF999999);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 54);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
