/*
 * Wraps a PullToRefreshListView with loading, empty and error overlays stacked above it in a
 * RelativeLayout. The overlays come from overridable factory methods that default to gray centered
 * text, and all of them start hidden. Callers hide the loading overlay with hideLoading and call
 * updateEmptyState after changing the adapter. That call shows the empty overlay when the list has
 * no rows of its own, and otherwise hides both the empty and error overlays.
 */
package com.baidu.lbs.uilib.widget;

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

public class LoadingListViewPull extends RelativeLayout {

    protected Context context;
    private PullToRefreshListView listView;
    private View emptyView;
    private View errorView;
    private View loadingView;

    public LoadingListViewPull(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public LoadingListViewPull(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Called from the constructor through initViews, so an override runs before the subclass's own
     * field initializers and must not rely on them.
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

    public final void hideLoading() {
        loadingView.setVisibility(INVISIBLE);
    }

    /**
     * The adapter count includes header and footer views, so they are subtracted: 5 entries with 1
     * header and 1 footer gives 3 rows. A null adapter counts as 0, which shows the empty overlay
     * and hides the error one.
     */
    public final void updateEmptyState() {
        int dataCount = 0;
        ListAdapter adapter = listView.getRefreshableView().getAdapter();
        if (adapter != null) {
            dataCount = adapter.getCount() - listView.getRefreshableView().getHeaderViewsCount() - listView.getRefreshableView().getFooterViewsCount();
        }
        if (dataCount == 0) {
            emptyView.setVisibility(VISIBLE);
            errorView.setVisibility(INVISIBLE);
        } else {
            hideEmptyAndError();
        }
    }

    /**
     * The order of addView sets the drawing order: the list first, then the empty and error
     * overlays filling the parent, then the loading view centered on top.
     */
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

        // Order matters: emptyView is registered last, so an empty list shows it.
        listView.setEmptyView(loadingView);
        listView.setEmptyView(errorView);
        listView.setEmptyView(emptyView);

        // All overlays start hidden until updateEmptyState shows the empty one.
        hideEmptyAndError();
        hideLoading();
    }

    private void hideEmptyAndError() {
        emptyView.setVisibility(INVISIBLE);
        errorView.setVisibility(INVISIBLE);
    }

    /**
     * Opaque gray text at 54 raw pixels, not scaled by screen density, centered in the view.
     */
    private TextView createTextView() {
        TextView tv = new TextView(context);
        tv.setTextColor(0xFF999999);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 54);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
