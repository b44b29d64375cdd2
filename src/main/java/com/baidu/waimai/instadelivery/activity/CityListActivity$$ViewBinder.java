/*
 * Fills the single tips text view by id, failing with the field name if it is missing, and nulls
 * it on unbind.
 */
package com.baidu.waimai.instadelivery.activity;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;

public class CityListActivity$$ViewBinder<T extends CityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvTips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
  }

  @Override public void unbind(T target) {
    target.mTvTips = null;
  }
}
