/*
 * ButterKnife binder: bind finds the list view as a required view and stores it on the target,
 * then wires btn_test to a debounced listener calling target.onClick; unbind clears only
 * mListView.
 */
package com.baidu.waimai.instadelivery.activity.template;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.widge.ComLoadingListViewPull;

public class TemplateTitleListActivity$$ViewBinder<T extends TemplateTitleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error.
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (ComLoadingListViewPull) finder.castView(view, R.id.listview, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.btn_test, "method 'onClick'");
    view.setOnClickListener(new TemplateTitleClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
