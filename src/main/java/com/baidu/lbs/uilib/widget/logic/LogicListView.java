/*
 * Paged list view that binds one subclass-created BaseListAdapter to the inherited pull-to-refresh
 * list and sets its pull modes from load results. Through PullRefreshListener, pulling down calls
 * refresh and pulling up calls loadPage. NetResponseCallback then calls showData, onRequestFailed
 * or onRequestCancelled. Each of these clears the loading overlay, ends the refresh gesture and
 * chooses the empty or error state.
 */
package com.baidu.lbs.uilib.widget.logic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.baidu.lbs.comwmlib.BaseListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

/**
 * 支持下拉刷新、上拉加载更多的分页列表
 *
 */
public abstract class LogicListView<T> extends  LogicListViewPull<T> {

    private BaseListAdapter adapter;

    public LogicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListView();
    }

    public LogicListView(Context context) {
        super(context);
        initListView();
    }

    /**
     * 是否允许下拉刷新
     */
    public boolean isPullRefreshEnabled() {
        return false;
    }

    /**
     * Runs after the field initializers, so refreshListener is already set here, and createAdapter
     * is called once per view.
     */
    private void initListView() {
        getListView().setShowIndicator(false);
        getListView().setOnRefreshListener(refreshListener);
        adapter = createAdapter();
        getListView().setAdapter(adapter);
    }

    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullRefreshListener(this);

    public abstract BaseListAdapter createAdapter();

    @Override
    public void refresh() {
        super.refresh();
    }

    /**
     * Shows the loading overlay after the request starts, but the overlay stays hidden while a
     * pull gesture is refreshing.
     */
    @Override
    public final void loadPage() {
        super.loadPage();
        showLoading();
    }

    /**
     * With pull refresh enabled, more pages allow pulling both ways and no more pages allow only
     * pulling down. With it disabled, more pages allow only pulling up and no more pages disable
     * pulling.
     */
    @Override
    public void showData(List list, boolean hasMoreFlag) {
        hideLoading();
        getListView().onRefreshComplete();
        adapter.setData(list);
        showEmptyOrErrorState(false);

        if (isPullRefreshEnabled()) {
            if (hasMoreFlag) {
                getListView().setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        } else {
            if (hasMoreFlag) {
                getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            } else {
                getListView().setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }
    }

    /**
     * Pulling is disabled only when no rows are shown. Otherwise the earlier mode stays, so the
     * user can pull to send the request again.
     */
    @Override
    public void onRequestFailed(int errno, String errmsg, Throwable throwable) {
        hideLoading();
        getListView().onRefreshComplete();
        showEmptyOrErrorState(true);
        if (getDataCount() == 0) {
            getListView().setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @Override
    public void onRequestCancelled() {
        hideLoading();
        getListView().onRefreshComplete();
        showEmptyOrErrorState(true);
        if (getDataCount() == 0) {
            getListView().setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }
}
