/*
 * Binds the shop list view and the float text view of the default-shop screen to the activity's
 * fields, and nulls both fields again on unbind.
 */
package com.baidu.waimai.instadelivery.activity;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;

public class SetDefaultShopActivity$$ViewBinder<T extends SetDefaultShopActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mListView = finder.castView(finder.findRequiredView(source, R.id.comlistview_shoplist, "field 'mListView'"), R.id.comlistview_shoplist, "field 'mListView'");
        ;
        target.mTvShoplistFloat = finder.castView(finder.findRequiredView(source, R.id.tv_shoplist_float, "field 'mTvShoplistFloat'"), R.id.tv_shoplist_float, "field 'mTvShoplistFloat'");
        ;
    }

    @Override
    public void unbind(T target) {
        // Clears the same two references that bind assigns.
        target.mListView = null;
        target.mTvShoplistFloat = null;
    }
}
