/*
 * Binds OrderStatusActivity's pull-to-refresh list, retry button and empty page to its fields. It
 * also hooks the back and call icons to click listeners that receive this binder and the target.
 * unbind only nulls the three fields, so it needs bind to have run first.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.logisticslib.view.recyclerview.PullToRefreshRecyclerView;

public class OrderStatusActivity$$ViewBinder<T extends OrderStatusActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.prl_order_status_feed, "field 'mPullRefreshView'");
        target.mPullRefreshView = (PullToRefreshRecyclerView) finder.castView(view, R.id.prl_order_status_feed, "field 'mPullRefreshView'");
        view = (View) finder.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry'");
        target.mBtnRetry = (Button) finder.castView(view, R.id.btn_retry, "field 'mBtnRetry'");
        view = (View) finder.findRequiredView(source, R.id.common_empty, "field 'mEmptyPager'");
        target.mEmptyPager = (RelativeLayout) finder.castView(view, R.id.common_empty, "field 'mEmptyPager'");
        // iv_back and iv_call are found only to attach the returnBack and phoneCall listeners.
        // Neither is kept in a field, so unbind leaves them alone.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'returnBack'");
        view.setOnClickListener(new OrderStatusBackClickListener(this,target));
        view = (View) finder.findRequiredView(source, R.id.iv_call, "method 'phoneCall'");
        view.setOnClickListener(new OrderStatusPhoneClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        target.mPullRefreshView = null;
        target.mBtnRetry = null;
        target.mEmptyPager = null;
    }
}
