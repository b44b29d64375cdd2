/*
 * Binds OrderDetailActivity's view fields and click handlers to its inflated layout, following
 * ButterKnife's generated-binder contract. bind looks up each id through the Finder, casts the
 * view to the field's declared type and stores it directly on the target, which is why those
 * fields are package-private. Seven of the views also get a click listener, and their description
 * strings name the activity's @OnClick method that the click belongs to. unbind clears the same 35
 * fields so the activity no longer holds view references; bind needs a source that already
 * contains every id, because each lookup is required.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;

/**
 * Generic over T so one binder serves OrderDetailActivity and any subclass; it keeps no state of
 * its own and works only on the target passed in.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each required lookup throws an exception naming its description string, for example "field
     * 'mTvOrderdetailStatus'", when the id is absent from source, and castView fails the same way
     * when the view does not match the field's type. A layout change that drops or retypes one of
     * these ids therefore fails here at bind time rather than as a later NullPointerException.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Plain field binding: find the view, then cast it, with castView's result type inferred
        // from the field being assigned.
        target.mTvOrderdetailStatus = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_status, "field 'mTvOrderdetailStatus'"),
                R.id.tv_orderdetail_status, "field 'mTvOrderdetailStatus'");
        target.mTvOrderdetailDeliverStatus = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_deliver_status, "field 'mTvOrderdetailDeliverStatus'"),
                R.id.tv_orderdetail_deliver_status, "field 'mTvOrderdetailDeliverStatus'");
        target.mIvOrderdetail = finder.castView((View) finder
                .findRequiredView(source, R.id.iv_orderdetail, "field 'mIvOrderdetail'"), R.id.iv_orderdetail,
                "field 'mIvOrderdetail'");
        target.mTvOrderdetailRiderName = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_rider_name, "field 'mTvOrderdetailRiderName'"),
                R.id.tv_orderdetail_rider_name, "field 'mTvOrderdetailRiderName'");
        // A view that is both a field and a click target is found once into a local, so the same
        // instance is cast for the field and then given its listener; the description names both
        // the field and method 'tell'.
        View view = finder.findRequiredView(source, R.id.tv_orderdetail_rider_phone,
                "field 'mTvOrderdetailRiderPhone' and method 'tell'");
        target.mTvOrderdetailRiderPhone = finder.castView(view,
                R.id.tv_orderdetail_rider_phone, "field 'mTvOrderdetailRiderPhone'");
        // Each phone view gets its own listener instance. The three phone listeners are built with
        // the finder as well as the target, while the other four get only the binder and target;
        // on the activity side, tell takes the clicked TextView as a parameter and the other
        // handlers take no arguments.
        view.setOnClickListener(new OrderDetailTellFirstClickListener(this, target, finder));
        target.mTvOrderdetailOrdertime = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_ordertime, "field 'mTvOrderdetailOrdertime'"),
                R.id.tv_orderdetail_ordertime, "field 'mTvOrderdetailOrdertime'");
        target.mTvDeliveryPickupTime = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_pickuptime, "field 'mTvDeliveryPickupTime'"),
                R.id.tv_orderdetail_pickuptime, "field 'mTvDeliveryPickupTime'");
        target.mTvOrderdetailPoiName = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_poi_name, "field 'mTvOrderdetailPoiName'"),
                R.id.tv_orderdetail_poi_name, "field 'mTvOrderdetailPoiName'");
        target.mTvOrderdetailUserName = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_user, "field 'mTvOrderdetailUserName'"),
                R.id.tv_orderdetail_user, "field 'mTvOrderdetailUserName'");
        View view2 = finder.findRequiredView(source, R.id.tv_orderdetail_user_phone,
                "field 'mTvOrderdetailUserPhone' and method 'tell'");
        target.mTvOrderdetailUserPhone = finder.castView(view2,
                R.id.tv_orderdetail_user_phone, "field 'mTvOrderdetailUserPhone'");
        // Second of three bindings that share method 'tell'; the activity's tell tells them apart
        // by view id, so these ids must stay distinct.
        view2.setOnClickListener(new OrderDetailTellSecondClickListener(this, target, finder));
        target.mTvOrderdetailGoodsPrice = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_goods_price, "field 'mTvOrderdetailGoodsPrice'"),
                R.id.tv_orderdetail_goods_price, "field 'mTvOrderdetailGoodsPrice'");
        target.mTvOrderdetailWeight = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_goods_weight, "field 'mTvOrderdetailWeight'"),
                R.id.tv_orderdetail_goods_weight, "field 'mTvOrderdetailWeight'");
        target.mTvOrderdetailRemark = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_remark, "field 'mTvOrderdetailRemark'"),
                R.id.tv_orderdetail_remark, "field 'mTvOrderdetailRemark'");
        target.mTvOrderdetailGoodsSource = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_goods_source, "field 'mTvOrderdetailGoodsSource'"),
                R.id.tv_orderdetail_goods_source, "field 'mTvOrderdetailGoodsSource'");
        // The price-list ListView is bound like the TextViews; its adapter is set later in
        // bindOrderDetail, not here.
        target.mLvPricelist = finder.castView((View) finder
                .findRequiredView(source, R.id.lv_pricelist, "field 'mLvPricelist'"), R.id.lv_pricelist,
                "field 'mLvPricelist'");
        target.mTvOrderdetailRiderType = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_rider_type, "field 'mTvOrderdetailRiderType'"),
                R.id.tv_orderdetail_rider_type, "field 'mTvOrderdetailRiderType'");
        // bindOrderDetail shows or hides this container as a whole depending on rider delivery
        // info; it is cast to RelativeLayout to match its field type.
        target.mRlOrderdetailRiderinfo = finder.castView((View) finder
                .findRequiredView(source, R.id.rl_orderdetail_riderinfo, "field 'mRlOrderdetailRiderinfo'"),
                R.id.rl_orderdetail_riderinfo, "field 'mRlOrderdetailRiderinfo'");
        target.mTvOrderdetailShop = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_shop, "field 'mTvOrderdetailShop'"),
                R.id.tv_orderdetail_shop, "field 'mTvOrderdetailShop'");
        target.mTvOrderdetailShopAddress = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_shop_address, "field 'mTvOrderdetailShopAddress'"),
                R.id.tv_orderdetail_shop_address, "field 'mTvOrderdetailShopAddress'");
        View view3 = finder.findRequiredView(source, R.id.tv_orderdetail_shop_phone,
                "field 'mTvOrderdetailShopPhone' and method 'tell'");
        target.mTvOrderdetailShopPhone = finder.castView(view3,
                R.id.tv_orderdetail_shop_phone, "field 'mTvOrderdetailShopPhone'");
        // Third listener for method 'tell', on the shop phone view.
        view3.setOnClickListener(new OrderDetailTellThirdClickListener(this, target, finder));
        // The field is declared as ViewGroup while the id carries an rl_ prefix; castView only
        // needs the found view to be a ViewGroup, so any layout container satisfies it.
        View view4 = finder.findRequiredView(source, R.id.rl_orderdetail_status,
                "field 'mLlOrderdetailStatus' and method 'moreStatus'");
        target.mLlOrderdetailStatus = finder.castView(view4,
                R.id.rl_orderdetail_status, "field 'mLlOrderdetailStatus'");
        // The status row's listener belongs to method 'moreStatus'; bindOrderDetail also makes
        // this view focusable and requests focus on it after each load.
        view4.setOnClickListener(new OrderDetailMoreStatusClickListener(this, target));
        target.mTvOrderdetailDeliverTime = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_deliver_time, "field 'mTvOrderdetailDeliverTime'"),
                R.id.tv_orderdetail_deliver_time, "field 'mTvOrderdetailDeliverTime'");
        View view5 = finder.findRequiredView(source, R.id.tv_orderdetail_rider_map,
                "field 'mTvOrderdetailRiderMap' and method 'toRiderMap'");
        target.mTvOrderdetailRiderMap = finder.castView(view5,
                R.id.tv_orderdetail_rider_map, "field 'mTvOrderdetailRiderMap'");
        // Listener for method 'toRiderMap'; bindOrderDetail makes this view VISIBLE or INVISIBLE
        // according to isShowlocation.
        view5.setOnClickListener(new OrderDetailRiderMapClickListener(this, target));
        target.mTvOrderdetailDeliveryType = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_delivery_type, "field 'mTvOrderdetailDeliveryType'"),
                R.id.tv_orderdetail_delivery_type, "field 'mTvOrderdetailDeliveryType'");
        target.mTvOrderdetailCancelTag = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_cancel_tag, "field 'mTvOrderdetailCancelTag'"),
                R.id.tv_orderdetail_cancel_tag, "field 'mTvOrderdetailCancelTag'");
        // The cancel, price and weight LinearLayouts bound from here are row containers that
        // bindOrderDetail switches between VISIBLE and GONE.
        target.mLlOrderdetailCancel = finder.castView((View) finder
                .findRequiredView(source, R.id.ll_orderdetail_cancel, "field 'mLlOrderdetailCancel'"),
                R.id.ll_orderdetail_cancel, "field 'mLlOrderdetailCancel'");
        target.mTvOrderdetailPricelistSum = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_pricelist_sum, "field 'mTvOrderdetailPricelistSum'"),
                R.id.tv_orderdetail_pricelist_sum, "field 'mTvOrderdetailPricelistSum'");
        target.mLlOrderdetailPrice = finder.castView((View) finder
                .findRequiredView(source, R.id.ll_orderdetail_price, "field 'mLlOrderdetailPrice'"),
                R.id.ll_orderdetail_price, "field 'mLlOrderdetailPrice'");
        target.mLlOrderdetailWeight = finder.castView((View) finder
                .findRequiredView(source, R.id.ll_orderdetail_weight, "field 'mLlOrderdetailWeight'"),
                R.id.ll_orderdetail_weight, "field 'mLlOrderdetailWeight'");
        target.mTvOrderdetailPaytype = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_paytype, "field 'mTvOrderdetailPaytype'"),
                R.id.tv_orderdetail_paytype, "field 'mTvOrderdetailPaytype'");
        // The field type is Button, so the layout's bt_orderdetail_cancel must be a Button or a
        // subclass, or castView fails.
        View view6 = finder.findRequiredView(source, R.id.bt_orderdetail_cancel,
                "field 'mBtOrderdetailCancel' and method 'cancelOrder'");
        target.mBtOrderdetailCancel = finder.castView(view6,
                R.id.bt_orderdetail_cancel, "field 'mBtOrderdetailCancel'");
        // Listener for method 'cancelOrder', which starts the cancel screen for a result with
        // request code 200.
        view6.setOnClickListener(new OrderDetailCancelClickListener(this, target));
        target.mTvOrderdetailOrderId = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_order_id, "field 'mTvOrderdetailOrderId'"),
                R.id.tv_orderdetail_order_id, "field 'mTvOrderdetailOrderId'");
        target.mTvOrderdetailOrderCode = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_orderdetail_order_code, "field 'mTvOrderdetailOrderCode'"),
                R.id.tv_orderdetail_order_code, "field 'mTvOrderdetailOrderCode'");
        View view7 = finder.findRequiredView(source, R.id.tv_orderdetail_order_code_explain,
                "field 'mTvOrderdetailOrderCodeExplain' and method 'codeExplain'");
        target.mTvOrderdetailOrderCodeExplain = finder.castView(view7,
                R.id.tv_orderdetail_order_code_explain, "field 'mTvOrderdetailOrderCodeExplain'");
        // Listener for method 'codeExplain'; the explanation text lives in the activity, not in
        // this binder.
        view7.setOnClickListener(new OrderDetailCodeExplainClickListener(this, target));
        target.mLlOrderdetailUser = finder.castView((View) finder
                .findRequiredView(source, R.id.ll_orderdetail_user, "field 'mLlOrderdetailUser'"),
                R.id.ll_orderdetail_user, "field 'mLlOrderdetailUser'");
    }

    /**
     * Undoes bind by nulling each of the 35 fields it assigned, in the same order; the click
     * listeners set on the views are not removed here.
     */
    @Override
    public void unbind(T target) {
        // Any field added to bind must also be added here, otherwise the activity keeps a
        // reference to that view after unbinding.
        target.mTvOrderdetailStatus = null;
        target.mTvOrderdetailDeliverStatus = null;
        target.mIvOrderdetail = null;
        target.mTvOrderdetailRiderName = null;
        target.mTvOrderdetailRiderPhone = null;
        target.mTvOrderdetailOrdertime = null;
        target.mTvDeliveryPickupTime = null;
        target.mTvOrderdetailPoiName = null;
        target.mTvOrderdetailUserName = null;
        target.mTvOrderdetailUserPhone = null;
        target.mTvOrderdetailGoodsPrice = null;
        target.mTvOrderdetailWeight = null;
        target.mTvOrderdetailRemark = null;
        target.mTvOrderdetailGoodsSource = null;
        target.mLvPricelist = null;
        target.mTvOrderdetailRiderType = null;
        target.mRlOrderdetailRiderinfo = null;
        target.mTvOrderdetailShop = null;
        target.mTvOrderdetailShopAddress = null;
        target.mTvOrderdetailShopPhone = null;
        target.mLlOrderdetailStatus = null;
        target.mTvOrderdetailDeliverTime = null;
        target.mTvOrderdetailRiderMap = null;
        target.mTvOrderdetailDeliveryType = null;
        target.mTvOrderdetailCancelTag = null;
        target.mLlOrderdetailCancel = null;
        target.mTvOrderdetailPricelistSum = null;
        target.mLlOrderdetailPrice = null;
        target.mLlOrderdetailWeight = null;
        target.mTvOrderdetailPaytype = null;
        target.mBtOrderdetailCancel = null;
        target.mTvOrderdetailOrderId = null;
        target.mTvOrderdetailOrderCode = null;
        target.mTvOrderdetailOrderCodeExplain = null;
        target.mLlOrderdetailUser = null;
    }
}
