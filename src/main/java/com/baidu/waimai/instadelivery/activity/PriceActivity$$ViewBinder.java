/*
 * Wires PriceActivity's three annotated views to their layout ids. bind looks each id up in the
 * source, casts it to the field's type and stores it on the target, and attaches click listeners
 * to the save and cancel buttons. unbind clears the same three fields, so the target keeps no view
 * references once unbound.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

public class PriceActivity$$ViewBinder<T extends PriceActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and its message uses the description
        // string. A missing button therefore stops binding here rather than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.tv_price_save, "field 'mTvPriceSave' and method 'save'");
        target.mTvPriceSave = (Button) finder.castView(view, R.id.tv_price_save, "field 'mTvPriceSave'");
        view.setOnClickListener(new PriceSaveClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.bt_price_cancel, "field 'mBtPriceCalcel' and method 'cancelUse'");
        target.mBtPriceCalcel = (Button) finder.castView(view, R.id.bt_price_cancel, "field 'mBtPriceCalcel'");
        view.setOnClickListener(new PriceCancelClickListener(this, target));
        target.mEtPrice = (QuickDelEditView) finder.castView((View) finder.findRequiredView(source, R.id.et_price,
                "field 'mEtPrice'"), R.id.et_price, "field 'mEtPrice'");
    }

    @Override
    public void unbind(T target) {
        target.mTvPriceSave = null;
        target.mBtPriceCalcel = null;
        target.mEtPrice = null;
    }
}
