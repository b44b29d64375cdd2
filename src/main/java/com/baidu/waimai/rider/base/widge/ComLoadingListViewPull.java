/*
 * Pull-to-refresh list that adds this app's loading, empty and error views to LoadingListViewPull.
 * Outside the layout editor, the constructors set up the inner ListView for pull-down only, with a
 * transparent look and no dividers, and set the default empty texts. All three create*View
 * callbacks inflate view_empty_error and keep references to its text and retry button for the
 * setters. initViews closes a refresh cycle.
 */
package com.baidu.waimai.rider.base.widge;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.lbs.uilib.widget.LoadingListViewPull;
import com.baidu.waimai.rider.base.R;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * <br><b>描述：</b>ListView视图。集成了loading、error状态
 */

public class ComLoadingListViewPull extends LoadingListViewPull {
	/**
	 * Text of the empty view; assigned in createEmptyView.
	 */
	private TextView emptyText;
	/**
	 * retryButton and secondaryText belong to the error view and are assigned in createErrorView.
	 */
	private Button retryButton;
	private TextView secondaryText;

	public ComLoadingListViewPull(Context context) {
        super(context);
        if(!isInEditMode()) {
        	hideEmptyAndError();
        }
    }

	public ComLoadingListViewPull(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            hideEmptyAndError();
        }
    }

	/**
	 * Reads emptyText and secondaryText, so createEmptyView and createErrorView must already have
	 * run by the time a constructor reaches this.
	 */
	private void hideEmptyAndError() {
		getListView().getRefreshableView().setCacheColorHint(AppUtils.getColor2(android.R.color.transparent));
		getListView().getRefreshableView().setSelector(R.color.transparent);
        getListView().getRefreshableView().setDivider(null);
        getListView().getRefreshableView().setVerticalScrollBarEnabled(false);
        getListView().getLoadingLayoutProxy().setReleaseLabel("松开刷新");
        getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);    // 只支持下拉，不支持上拉
        getListView().setOnRefreshListener(new PullRefreshListener(this));

		// 初始化空布局内容
		setEmptyText("暂无数据");
		String emptyShow = "暂无数据";
		secondaryText.setText(Html.fromHtml(emptyShow));
    }

	//region show something

	public final void setRetryListener(View.OnClickListener click) {
		retryButton.setOnClickListener(click);
	}

	/**
	 * The text passes through Html.fromHtml, so any markup in it is rendered rather than shown
	 * literally.
	 */
	public final void setEmptyText(String text) {
		emptyText.setText(Html.fromHtml(text));
	}

	public final void setEmptyIcon(int resId) {
		emptyText.setCompoundDrawablesWithIntrinsicBounds(null, AppUtils.getDrawable2(resId), null, null);
	}

	public final void setEmptyPaddingBottom(int bottom) {
		emptyText.setPadding(0, 0, 0, bottom);
	}

	@Override
	public final View createLoadingView() {
		// The loading state reuses the empty/error layout as inflated, without touching its text
		// or button.
		View view = View.inflate(context, R.layout.view_empty_error, null);
		return view;
	}

	@Override
	public final View createEmptyView() {
		View view = View.inflate(context, R.layout.view_empty_error, null);
		emptyText = (TextView) view.findViewById(R.id.secondary_text);
		Button button = (Button) view.findViewById(R.id.retry_button);
		emptyText.setVisibility(View.VISIBLE);
		button.setVisibility(View.GONE);
		return view;
	}

	@Override
	public final View createErrorView() {
		View view = View.inflate(context, R.layout.view_empty_error, null);
		secondaryText = (TextView) view.findViewById(R.id.secondary_text);
		retryButton = (Button) view.findViewById(R.id.retry_button);
		secondaryText.setVisibility(View.VISIBLE);
		// The retry button starts hidden but already has a LoadingListClickListener;
		// setRetryListener replaces that listener.
		retryButton.setVisibility(View.GONE);
		retryButton.setOnClickListener(new LoadingListClickListener(this));
		return view;
	}

	/**
	 * 重新将ListView的loading等init
	 */
	public final void initViews() {
		// Ends any running pull-refresh animation, then hides loading and re-evaluates the empty
		// state; call this after a load finishes.
		getListView().onRefreshComplete();
		 // 隐藏列表初始化进度
        hideLoading();
        // 暂无数据处理
		updateEmptyState();
	}

	//endregion
}
