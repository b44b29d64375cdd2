/*
 * Binds PrimiumView's price text, list and close icon to their layout views, and wires clicks on
 * the close icon to close().
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.waimai.instadelivery.R;

public class PrimiumView$$ViewBinder<T extends PrimiumView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = (View) finder.findRequiredView(source, R.id.lv_primium, "field 'mLvPrimium'");
        target.mLvPrimium = finder.castView(view, R.id.lv_primium, "field 'mLvPrimium'");
        // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
        // rapid double tap calls close() once.
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'close'");
        target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvPrice = null;
        target.mLvPrimium = null;
        target.mIvClose = null;
    }
}
