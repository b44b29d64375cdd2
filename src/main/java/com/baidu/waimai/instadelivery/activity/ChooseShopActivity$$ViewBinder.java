/*
 * Fills the shop list view and its floating text view from the source by id, failing with the
 * field name if either is missing, and nulls both on unbind.
 */
package com.baidu.waimai.instadelivery.activity;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;

public class ChooseShopActivity$$ViewBinder<T extends ChooseShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.comlistview_shoplist, "field 'mListView'"), R.id.comlistview_shoplist, "field 'mListView'");
    target.mTvShoplistFloat = finder.castView(finder.findRequiredView(source, R.id.tv_shoplist_float, "field 'mTvShoplistFloat'"), R.id.tv_shoplist_float, "field 'mTvShoplistFloat'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mTvShoplistFloat = null;
  }
}
