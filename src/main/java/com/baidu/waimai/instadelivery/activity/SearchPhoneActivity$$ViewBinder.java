/*
 * Binds the phone-search layout to the activity's four fields. The back button is wired to
 * cancel() and the submit button to back(). unbind nulls those four fields.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.waimai.instadelivery.R;

public class SearchPhoneActivity$$ViewBinder<T extends SearchPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Clicks on the back button go to cancel(), which finishes without setting a result.
    view = finder.findRequiredView(source, R.id.shopsearch_actionbar_back, "field 'mShopsearchActionbarBack' and method 'cancel'");
    target.mShopsearchActionbarBack = finder.castView(view, R.id.shopsearch_actionbar_back, "field 'mShopsearchActionbarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
    target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
    view = finder.findRequiredView(source, R.id.lv_address_search, "field 'mLvAddressSearch'");
    target.mLvAddressSearch = finder.castView(view, R.id.lv_address_search, "field 'mLvAddressSearch'");
    // Clicks on the submit button go to back(), which returns the typed text as the result.
    view = finder.findRequiredView(source, R.id.shopsearch_actionbar_submit, "field 'mShopsearchActionbarSubmit' and method 'back'");
    target.mShopsearchActionbarSubmit = finder.castView(view, R.id.shopsearch_actionbar_submit, "field 'mShopsearchActionbarSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mShopsearchActionbarBack = null;
    target.mSearchEt = null;
    target.mLvAddressSearch = null;
    target.mShopsearchActionbarSubmit = null;
  }
}
