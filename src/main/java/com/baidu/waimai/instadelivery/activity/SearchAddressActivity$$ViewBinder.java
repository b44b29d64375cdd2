/*
 * Connects the address-search layout to the activity's fields and click handlers. bind looks up
 * each view by id through the finder, casts it to the field's type and stores it on the target.
 * The back button and the preview's use button also get listeners that call back() and
 * useLocation(). unbind nulls the same eight fields that bind set.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.waimai.instadelivery.R;

public class SearchAddressActivity$$ViewBinder<T extends SearchAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names both the field and the method, so the failure says which binding broke.
    view = finder.findRequiredView(source, R.id.shopsearch_actionbar_back, "field 'mShopsearchActionbarBack' and method 'back'");
    target.mShopsearchActionbarBack = finder.castView(view, R.id.shopsearch_actionbar_back, "field 'mShopsearchActionbarBack'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on the back button
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
    // The field is bound without a listener here; the text watcher and the click and focus
    // listeners are attached in the activity's onCreate.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
    target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
    view = finder.findRequiredView(source, R.id.lv_address_search, "field 'mLvAddressSearch'");
    target.mLvAddressSearch = finder.castView(view, R.id.lv_address_search, "field 'mLvAddressSearch'");
    view = finder.findRequiredView(source, R.id.mapview_user_address, "field 'mMapviewUserAddress'");
    target.mMapviewUserAddress = finder.castView(view, R.id.mapview_user_address, "field 'mMapviewUserAddress'");
    view = finder.findRequiredView(source, R.id.tv_poipreview_name, "field 'mTvPoipreviewName'");
    target.mTvPoipreviewName = finder.castView(view, R.id.tv_poipreview_name, "field 'mTvPoipreviewName'");
    view = finder.findRequiredView(source, R.id.tv_poipreview_address, "field 'mTvPoipreviewAddress'");
    target.mTvPoipreviewAddress = finder.castView(view, R.id.tv_poipreview_address, "field 'mTvPoipreviewAddress'");
    view = finder.findRequiredView(source, R.id.tv_poipreview_use, "field 'mTvPoipreviewUse' and method 'useLocation'");
    target.mTvPoipreviewUse = finder.castView(view, R.id.tv_poipreview_use, "field 'mTvPoipreviewUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.useLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_poi_map, "field 'mRlPoiMap'");
    target.mRlPoiMap = finder.castView(view, R.id.rl_poi_map, "field 'mRlPoiMap'");
  }

  /**
   * Clears each bound reference so the activity no longer holds the views; the click listeners set
   * in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.mShopsearchActionbarBack = null;
    target.mSearchEt = null;
    target.mLvAddressSearch = null;
    target.mMapviewUserAddress = null;
    target.mTvPoipreviewName = null;
    target.mTvPoipreviewAddress = null;
    target.mTvPoipreviewUse = null;
    target.mRlPoiMap = null;
  }
}
