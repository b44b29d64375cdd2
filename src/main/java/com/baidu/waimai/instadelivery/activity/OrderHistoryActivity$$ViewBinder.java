/*
 * Wires the order-history screen's views to its fields. bind casts each required view from source
 * into its field. For the date row and the type row it also installs a debounced listener that
 * calls showMonthWindow or showWheelWindow. unbind nulls all eight fields.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.waimai.instadelivery.R;

public class OrderHistoryActivity$$ViewBinder<T extends OrderHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each description string names the field, and the method where there is one, so a missing or
    // wrongly typed view reports which binding failed.
    target.mTvOrderhistoryYear = finder.castView(finder.findRequiredView(source, R.id.tv_orderhistory_year, "field 'mTvOrderhistoryYear'"), R.id.tv_orderhistory_year, "field 'mTvOrderhistoryYear'");
    target.mTvOrderhistoryDate = finder.castView(finder.findRequiredView(source, R.id.tv_orderhistory_date, "field 'mTvOrderhistoryDate'"), R.id.tv_orderhistory_date, "field 'mTvOrderhistoryDate'");
    target.mTvOrderhistoryTabMoney = finder.castView(finder.findRequiredView(source, R.id.tv_orderhistory_tab_money, "field 'mTvOrderhistoryTabMoney'"), R.id.tv_orderhistory_tab_money, "field 'mTvOrderhistoryTabMoney'");
    target.mTvOrderhistoryType = finder.castView(finder.findRequiredView(source, R.id.tv_orderhistory_type, "field 'mTvOrderhistoryType'"), R.id.tv_orderhistory_type, "field 'mTvOrderhistoryType'");
    target.mLlOrderhistroyTab = finder.castView(finder.findRequiredView(source, R.id.ll_orderhistroy_tab, "field 'mLlOrderhistroyTab'"), R.id.ll_orderhistroy_tab, "field 'mLlOrderhistroyTab'");
    target.mListOrderhistroy = finder.castView(finder.findRequiredView(source, R.id.list_orderhistroy, "field 'mListOrderhistroy'"), R.id.list_orderhistroy, "field 'mListOrderhistroy'");
    View view;
    // The local view is reused so that the field and the click listener attach to the same row.
    // Debouncing keeps a quick double tap from toggling the calendar open and shut again.
    view = finder.findRequiredView(source, R.id.rl_orderhistory_date, "field 'mRlOrderhistoryDate' and method 'showMonthWindow'");
    target.mRlOrderhistoryDate = finder.castView(view, R.id.rl_orderhistory_date, "field 'mRlOrderhistoryDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showMonthWindow();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_orderhistory_type, "field 'mRlOrderhistoryType' and method 'showWheelWindow'");
    target.mRlOrderhistoryType = finder.castView(view, R.id.rl_orderhistory_type, "field 'mRlOrderhistoryType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showWheelWindow();
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing all eight fields drops the activity's references to its views after unbinding.
    target.mTvOrderhistoryYear = null;
    target.mTvOrderhistoryDate = null;
    target.mTvOrderhistoryTabMoney = null;
    target.mTvOrderhistoryType = null;
    target.mLlOrderhistroyTab = null;
    target.mListOrderhistroy = null;
    target.mRlOrderhistoryDate = null;
    target.mRlOrderhistoryType = null;
  }
}
