/*
 * Binds the send-address detail screen's views to the activity's fields and attaches click
 * listeners to three of them. bind looks up each view by id in source, casts it and stores it in
 * the matching field on target. For the save button, the city row and the POI row it also sets a
 * listener built from this binder and the target. unbind nulls the same twelve fields that bind
 * fills, so the activity holds no view references after unbinding.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;

public class SendAddressDetailActivity$$ViewBinder<T extends SendAddressDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method, so an error for a missing
        // view shows everything that depends on it.
        view = finder.findRequiredView(source, R.id.bt_send_address_save, "field 'mBtSendAddressSave' and method 'saveAddress'");
        // The found view is kept in `view` so one lookup serves both the field assignment and the
        // listener below.
        target.mBtSendAddressSave = finder.castView(view, R.id.bt_send_address_save, "field 'mBtSendAddressSave'");
        // The listener is given this binder and the target; the listener is created here, once per
        // bind.
        view.setOnClickListener(new SaveAddressClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_address_detail_city, "field 'mLlAddressDetailCity' and method 'chooseCity'");
        target.mLlAddressDetailCity = finder.castView(view, R.id.ll_address_detail_city, "field 'mLlAddressDetailCity'");
        view.setOnClickListener(new ChooseCityClickListener(this, target));
        // Views without a click handler are looked up and cast in a single expression, since
        // nothing else needs the raw view.
        target.mTitleAddressdetailShopName = finder.castView(finder.findRequiredView(source, R.id.title_addressdetail_shopname, "field 'mTitleAddressdetailShopName'"), R.id.title_addressdetail_shopname, "field 'mTitleAddressdetailShopName'");
        ;
        target.mTitleAddressdetailShopPhone = finder.castView(finder.findRequiredView(source, R.id.title_addressdetail_shopphone, "field 'mTitleAddressdetailShopPhone'"), R.id.title_addressdetail_shopphone, "field 'mTitleAddressdetailShopPhone'");
        ;
        target.mTitleAddressdetailShopAddress = finder.castView(finder.findRequiredView(source, R.id.title_addressdetail_shopaddress, "field 'mTitleAddressdetailShopAddress'"), R.id.title_addressdetail_shopaddress, "field 'mTitleAddressdetailShopAddress'");
        ;
        target.mTvAddressdetailCity = finder.castView(finder.findRequiredView(source, R.id.tv_addressdetail_city, "field 'mTvAddressdetailCity'"), R.id.tv_addressdetail_city, "field 'mTvAddressdetailCity'");
        ;
        target.mTvAddressdetailPoiname = finder.castView(finder.findRequiredView(source, R.id.tv_addressdetail_poiname, "field 'mTvAddressdetailPoiname'"), R.id.tv_addressdetail_poiname, "field 'mTvAddressdetailPoiname'");
        ;
        target.mTvAddressdetailFloat = finder.castView(finder.findRequiredView(source, R.id.tv_addressdetail_float, "field 'mTvAddressdetailFloat'"), R.id.tv_addressdetail_float, "field 'mTvAddressdetailFloat'");
        ;
        // Same pattern as the save button and city row: field, then listener on the same view
        // instance.
        view = finder.findRequiredView(source, R.id.ll_addressdetail_poi, "field 'mLlAddressdetailPoi' and method 'choosePoi'");
        target.mLlAddressdetailPoi = finder.castView(view, R.id.ll_addressdetail_poi, "field 'mLlAddressdetailPoi'");
        view.setOnClickListener(new ChoosePoiClickListener(this, target));
        target.mTvAddressdetailCityTitle = finder.castView(finder.findRequiredView(source, R.id.tv_addressdetail_city_title, "field 'mTvAddressdetailCityTitle'"), R.id.tv_addressdetail_city_title, "field 'mTvAddressdetailCityTitle'");
        ;
        target.mIvAddressdetailPoiArrow = finder.castView(finder.findRequiredView(source, R.id.iv_addressdetail_poi_arrow, "field 'mIvAddressdetailPoiArrow'"), R.id.iv_addressdetail_poi_arrow, "field 'mIvAddressdetailPoiArrow'");
        ;
        target.mIvAddressdetailCityArrow = finder.castView(finder.findRequiredView(source, R.id.iv_addressdetail_city_arrow, "field 'mIvAddressdetailCityArrow'"), R.id.iv_addressdetail_city_arrow, "field 'mIvAddressdetailCityArrow'");
        ;
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; listeners set during bind stay attached to the
        // views.
        target.mBtSendAddressSave = null;
        target.mLlAddressDetailCity = null;
        target.mTitleAddressdetailShopName = null;
        target.mTitleAddressdetailShopPhone = null;
        target.mTitleAddressdetailShopAddress = null;
        target.mTvAddressdetailCity = null;
        target.mTvAddressdetailPoiname = null;
        target.mTvAddressdetailFloat = null;
        target.mLlAddressdetailPoi = null;
        target.mTvAddressdetailCityTitle = null;
        target.mIvAddressdetailPoiArrow = null;
        target.mIvAddressdetailCityArrow = null;
    }
}
