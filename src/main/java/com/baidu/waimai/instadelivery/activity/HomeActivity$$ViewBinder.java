/*
 * Fills HomeActivity's view fields from an inflated layout, attaches three click listeners, and
 * clears the fields again on unbind. bind takes a ButterKnife Finder and a source object, looks up
 * each id with findRequiredView and narrows it to the field's declared type with castView. The
 * quoted description strings are used only in error messages. unbind sets the same fields back to
 * null, so both methods must list the same fields whenever one is added or removed. Because the
 * binder writes the fields directly, HomeActivity cannot make them private.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;

/**
 * Generic over T so that a subclass of HomeActivity is bound through the same code, with every
 * field reached through the target reference.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when the id is missing from source, and castView throws when the
     * view is not of the field's type. Both errors quote the description string, so a layout edit
     * that drops or retypes one of these ids fails here at bind time instead of leaving a null
     * field to crash later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The same id appears twice on each line, once for the lookup and once for the cast, so
        // renaming an id means changing both occurrences together.
        target.mMapview = finder.castView(finder.findRequiredView(source, R.id.mapview, "field 'mMapview'"), R.id.mapview, "field 'mMapview'");
        target.mImgPersonCenter = finder.castView(finder.findRequiredView(source, R.id.img_person_center, "field 'mImgPersonCenter'"), R.id.img_person_center, "field 'mImgPersonCenter'");
        target.mImgOrderHistory = finder.castView(finder.findRequiredView(source, R.id.order_history, "field 'mImgOrderHistory'"), R.id.order_history, "field 'mImgOrderHistory'");
        target.mTvStartAddress = finder.castView(finder.findRequiredView(source, R.id.tv_start_address, "field 'mTvStartAddress'"), R.id.tv_start_address, "field 'mTvStartAddress'");
        target.mImgPosition = finder.castView(finder.findRequiredView(source, R.id.position, "field 'mImgPosition'"), R.id.position, "field 'mImgPosition'");
        target.mTvEndAddress = finder.castView(finder.findRequiredView(source, R.id.end_address, "field 'mTvEndAddress'"), R.id.end_address, "field 'mTvEndAddress'");
        target.mTvOrderMoney = finder.castView(finder.findRequiredView(source, R.id.order_money, "field 'mTvOrderMoney'"), R.id.order_money, "field 'mTvOrderMoney'");
        target.mTvOrderDetailInfo = finder.castView(finder.findRequiredView(source, R.id.order_detail_info, "field 'mTvOrderDetailInfo'"), R.id.order_detail_info, "field 'mTvOrderDetailInfo'");
        target.mBtnPlaceOrder = finder.castView(finder.findRequiredView(source, R.id.place_order, "field 'mBtnPlaceOrder'"), R.id.place_order, "field 'mBtnPlaceOrder'");
        target.mLlDeliverCard = finder.castView(finder.findRequiredView(source, R.id.ll_start_card, "field 'mLlDeliverCard'"), R.id.ll_start_card, "field 'mLlDeliverCard'");
        target.mLlReceiverCard = finder.castView(finder.findRequiredView(source, R.id.ll_end_card, "field 'mLlReceiverCard'"), R.id.ll_end_card, "field 'mLlReceiverCard'");
        target.mLlOrderDetail = finder.castView(finder.findRequiredView(source, R.id.order_detail, "field 'mLlOrderDetail'"), R.id.order_detail, "field 'mLlOrderDetail'");
        target.mViewAddorder = finder.castView(finder.findRequiredView(source, R.id.view_addorder, "field 'mViewAddorder'"), R.id.view_addorder, "field 'mViewAddorder'");
        target.mLlCard = finder.castView(finder.findRequiredView(source, R.id.card, "field 'mLlCard'"), R.id.card, "field 'mLlCard'");
        target.mNotSupportInfo = finder.castView(finder.findRequiredView(source, R.id.not_support_info, "field 'mNotSupportInfo'"), R.id.not_support_info, "field 'mNotSupportInfo'");
        target.mRlStartPosition = finder.castView(finder.findRequiredView(source, R.id.rl_start_address, "field 'mRlStartPosition'"), R.id.rl_start_address, "field 'mRlStartPosition'");
        target.mRlStartDetailAddress = finder.castView(finder.findRequiredView(source, R.id.ll_start_detail_address, "field 'mRlStartDetailAddress'"), R.id.ll_start_detail_address, "field 'mRlStartDetailAddress'");
        target.mTvPrivilege = finder.castView(finder.findRequiredView(source, R.id.tv_privilege, "field 'mTvPrivilege'"), R.id.tv_privilege, "field 'mTvPrivilege'");
        target.mTvStartDetailName = finder.castView(finder.findRequiredView(source, R.id.tv_start_detail_name, "field 'mTvStartDetailName'"), R.id.tv_start_detail_name, "field 'mTvStartDetailName'");
        target.mTvStartDetailPhone = finder.castView(finder.findRequiredView(source, R.id.tv_start_detail_phone, "field 'mTvStartDetailPhone'"), R.id.tv_start_detail_phone, "field 'mTvStartDetailPhone'");
        target.mTvEndDetailName = finder.castView(finder.findRequiredView(source, R.id.tv_end_detail_name, "field 'mTvEndDetailName'"), R.id.tv_end_detail_name, "field 'mTvEndDetailName'");
        target.mTvEndDetailPhone = finder.castView(finder.findRequiredView(source, R.id.tv_end_detail_phone, "field 'mTvEndDetailPhone'"), R.id.tv_end_detail_phone, "field 'mTvEndDetailPhone'");
        target.mHomeBanner = finder.castView(finder.findRequiredView(source, R.id.home_banner, "field 'mHomeBanner'"), R.id.home_banner, "field 'mHomeBanner'");
        // mCircle is declared as a plain View, so the found view is assigned as is, without a
        // castView narrowing step.
        target.mCircle = finder.findRequiredView(source, R.id.circle, "field 'mCircle'");
        target.mRlStart = finder.castView(finder.findRequiredView(source, R.id.rl_start, "field 'mRlStart'"), R.id.rl_start, "field 'mRlStart'");
        // For ids that also carry a click handler, the looked-up view is kept in this local so the
        // same instance gets both the field assignment and setOnClickListener. The description
        // names the field and the handler method, so a failure message points at both.
        View view;
        view = finder.findRequiredView(source, R.id.iv_banner_close, "field 'mIvBannerClose' and method 'closeBanner'");
        target.mIvBannerClose = finder.castView(view, R.id.iv_banner_close, "field 'mIvBannerClose'");
        // The listener receives this binder and the target; it is created on every bind, so
        // binding a second time replaces the earlier listener on the view.
        view.setOnClickListener(new HomeCloseBannerClickListener(this, target));
        target.mActivityHome = finder.castView(finder.findRequiredView(source, R.id.activity_home, "field 'mActivityHome'"), R.id.activity_home, "field 'mActivityHome'");
        target.mFlBanner = finder.castView(finder.findRequiredView(source, R.id.fl_banner, "field 'mFlBanner'"), R.id.fl_banner, "field 'mFlBanner'");
        // This description names the same closeBanner method as iv_banner_close, but the listener
        // attached is a separate class, HomeCloseBannerTapListener, with its own instance per
        // bind.
        view = finder.findRequiredView(source, R.id.iv_banner_notice, "field 'mIvBannerNotice' and method 'closeBanner'");
        target.mIvBannerNotice = finder.castView(view, R.id.iv_banner_notice, "field 'mIvBannerNotice'");
        view.setOnClickListener(new HomeCloseBannerTapListener(this, target));
        target.mRlBannerLayout = finder.castView(finder.findRequiredView(source, R.id.rl_banner_layout, "field 'mRlBannerLayout'"), R.id.rl_banner_layout, "field 'mRlBannerLayout'");
        target.mPrimiumviewTip = finder.castView(finder.findRequiredView(source, R.id.primiumview_tip, "field 'mPrimiumviewTip'"), R.id.primiumview_tip, "field 'mPrimiumviewTip'");
        target.mLlPrice = finder.castView(finder.findRequiredView(source, R.id.ll_price, "field 'mLlPrice'"), R.id.ll_price, "field 'mLlPrice'");
        target.mTvNewOrder = finder.castView(finder.findRequiredView(source, R.id.tv_new_order, "field 'mTvNewOrder'"), R.id.tv_new_order, "field 'mTvNewOrder'");
        target.mTvOrderNumber = finder.castView(finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'"), R.id.tv_order_number, "field 'mTvOrderNumber'");
        target.mFlOrderHistory = finder.castView(finder.findRequiredView(source, R.id.fl_order_history, "field 'mFlOrderHistory'"), R.id.fl_order_history, "field 'mFlOrderHistory'");
        // tv_onekey_order is the third and last view here that gets a click listener; its
        // description names toOneKetOrder as the handler.
        view = finder.findRequiredView(source, R.id.tv_onekey_order, "field 'mTvOnekeyOrder' and method 'toOneKetOrder'");
        target.mTvOnekeyOrder = finder.castView(view, R.id.tv_onekey_order, "field 'mTvOnekeyOrder'");
        view.setOnClickListener(new HomeOneKeyOrderClickListener(this, target));
        target.mRlOrderHistory = finder.castView(finder.findRequiredView(source, R.id.rl_order_history, "field 'mRlOrderHistory'"), R.id.rl_order_history, "field 'mRlOrderHistory'");
    }

    /**
     * Nulls exactly the fields that bind assigned, in the same order, so the activity stops
     * referencing the views. The click listeners placed on the three views in bind are not removed
     * here, so those views keep them.
     */
    @Override
    public void unbind(T target) {
        target.mMapview = null;
        target.mImgPersonCenter = null;
        target.mImgOrderHistory = null;
        target.mTvStartAddress = null;
        target.mImgPosition = null;
        target.mTvEndAddress = null;
        target.mTvOrderMoney = null;
        target.mTvOrderDetailInfo = null;
        target.mBtnPlaceOrder = null;
        target.mLlDeliverCard = null;
        target.mLlReceiverCard = null;
        target.mLlOrderDetail = null;
        target.mViewAddorder = null;
        target.mLlCard = null;
        target.mNotSupportInfo = null;
        target.mRlStartPosition = null;
        target.mRlStartDetailAddress = null;
        target.mTvPrivilege = null;
        target.mTvStartDetailName = null;
        target.mTvStartDetailPhone = null;
        target.mTvEndDetailName = null;
        target.mTvEndDetailPhone = null;
        target.mHomeBanner = null;
        target.mCircle = null;
        target.mRlStart = null;
        target.mIvBannerClose = null;
        target.mActivityHome = null;
        target.mFlBanner = null;
        target.mIvBannerNotice = null;
        target.mRlBannerLayout = null;
        target.mPrimiumviewTip = null;
        target.mLlPrice = null;
        target.mTvNewOrder = null;
        target.mTvOrderNumber = null;
        target.mFlOrderHistory = null;
        target.mTvOnekeyOrder = null;
        target.mRlOrderHistory = null;
    }
}
