/*
 * Binds each view field of an AddOrderView to the view with the matching id under `source`. It
 * also attaches click handlers that call the view's methods. `bind` runs one step per field: it
 * looks up the view, which is required to exist, and casts it to the field's type. Where a method
 * is bound too, the same view gets a debouncing click listener. `unbind` later sets those fields
 * back to null. The binder writes the package-private fields directly, so it must stay in
 * AddOrderView's package.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;

/**
 * `T` can be AddOrderView or a subclass, so the field writes and method calls below resolve
 * against AddOrderView's members.
 */
public class AddOrderView$$ViewBinder<T extends com.baidu.waimai.instadelivery.widge.addorder.AddOrderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This one local is reused for every lookup. Each cast and listener uses the value from
        // its own step, before the next lookup overwrites it.
        View view;
        // If the id is missing from `source`, `findRequiredView` fails with an error that includes
        // this description. The text names the field so the broken binding can be found.
        view = finder.findRequiredView(source, R.id.view_drag, "field 'mViewDrag'");
        // `castView` casts to the field's declared type, here ImageView. A layout view of another
        // type fails at bind time, not later.
        target.mViewDrag = finder.castView(view, R.id.view_drag, "field 'mViewDrag'");

        view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
        target.mScrollview = finder.castView(view, R.id.scrollview, "field 'mScrollview'");

        view = finder.findRequiredView(source, R.id.addressview, "field 'mAddressview'");
        target.mAddressview = finder.castView(view, R.id.addressview, "field 'mAddressview'");

        // This view is both a field and a click target, so the description names the field and the
        // method.
        view = finder.findRequiredView(source, R.id.ll_zhongbao, "field 'mLlZhongbao' and method 'selectZhongbao'");
        target.mLlZhongbao = finder.castView(view, R.id.ll_zhongbao, "field 'mLlZhongbao'");
        // ButterKnife's debouncing listener ignores a second tap that arrives before the first
        // click's dispatch has been re-enabled. Rapid taps therefore call `selectZhongbao` once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // `selectZhongbao` declares a DeliveryView parameter, so the clicked view
                        // is cast with `castParam`. The description arguments only feed the error
                        // message if the cast fails.
                        target.selectZhongbao((com.baidu.waimai.instadelivery.widge.addorder.DeliveryView) finder.castParam(p0, "doClick", 0, "selectZhongbao", 0));
                    }
                });

        view = finder.findRequiredView(source, R.id.ll_baidu, "field 'mLlBaidu' and method 'selectBaidu'");
        target.mLlBaidu = finder.castView(view, R.id.ll_baidu, "field 'mLlBaidu'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // Same pattern as above: the clicked `ll_baidu` view becomes the
                        // DeliveryView argument of `selectBaidu`.
                        target.selectBaidu((com.baidu.waimai.instadelivery.widge.addorder.DeliveryView) finder.castParam(p0, "doClick", 0, "selectBaidu", 0));
                    }
                });

        view = finder.findRequiredView(source, R.id.lv_addorder_pricelist, "field 'mLvAddorderPricelist'");
        target.mLvAddorderPricelist = finder.castView(view, R.id.lv_addorder_pricelist, "field 'mLvAddorderPricelist'");

        view = finder.findRequiredView(source, R.id.tv_addorder_pricelist_sum, "field 'mTvAddorderPricelistSum'");
        target.mTvAddorderPricelistSum = finder.castView(view, R.id.tv_addorder_pricelist_sum, "field 'mTvAddorderPricelistSum'");

        // The submit button's click goes to `pushOrder`, which takes no arguments, so the clicked
        // view is not passed on.
        view = finder.findRequiredView(source, R.id.bt_addorder_submit, "field 'mBtAddorderSubmit' and method 'pushOrder'");
        target.mBtAddorderSubmit = finder.castView(view, R.id.bt_addorder_submit, "field 'mBtAddorderSubmit'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.pushOrder();
                    }
                });

        view = finder.findRequiredView(source, R.id.tv_addorder_time_status, "field 'mTvTimeStatus'");
        target.mTvTimeStatus = finder.castView(view, R.id.tv_addorder_time_status, "field 'mTvTimeStatus'");

        // The time text is one of two views that route to `selectTime`. The other is the time icon
        // bound further down.
        view = finder.findRequiredView(source, R.id.tv_addorder_time, "field 'mTvAddorderTime' and method 'selectTime'");
        target.mTvAddorderTime = finder.castView(view, R.id.tv_addorder_time, "field 'mTvAddorderTime'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.selectTime();
                    }
                });

        view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
        target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");

        view = finder.findRequiredView(source, R.id.ll_collect_money, "field 'mLlCollectMoney' and method 'collectMoney'");
        target.mLlCollectMoney = finder.castView(view, R.id.ll_collect_money, "field 'mLlCollectMoney'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.collectMoney();
                    }
                });

        view = finder.findRequiredView(source, R.id.tv_collect_money, "field 'mTvCollectMoney'");
        target.mTvCollectMoney = finder.castView(view, R.id.tv_collect_money, "field 'mTvCollectMoney'");

        // `ll_addorder` is stored as `mLlRootView`. `computeScroll` reads its Y position to decide
        // whether the panel has been dragged far enough down.
        view = finder.findRequiredView(source, R.id.ll_addorder, "field 'mLlRootView'");
        target.mLlRootView = finder.castView(view, R.id.ll_addorder, "field 'mLlRootView'");

        view = finder.findRequiredView(source, R.id.tv_paytype_detail, "field 'mTvPaytypeDetail'");
        target.mTvPaytypeDetail = finder.castView(view, R.id.tv_paytype_detail, "field 'mTvPaytypeDetail'");

        view = finder.findRequiredView(source, R.id.tv_paytype, "field 'mTvPaytype'");
        target.mTvPaytype = finder.castView(view, R.id.tv_paytype, "field 'mTvPaytype'");

        view = finder.findRequiredView(source, R.id.ll_addorder_delivery, "field 'mLlAddorderDelivery'");
        target.mLlAddorderDelivery = finder.castView(view, R.id.ll_addorder_delivery, "field 'mLlAddorderDelivery'");

        view = finder.findRequiredView(source, R.id.ll_paytype, "field 'mLlPaytype'");
        target.mLlPaytype = finder.castView(view, R.id.ll_paytype, "field 'mLlPaytype'");

        view = finder.findRequiredView(source, R.id.tv_goods_weight, "field 'mTvGoodsWeight'");
        target.mTvGoodsWeight = finder.castView(view, R.id.tv_goods_weight, "field 'mTvGoodsWeight'");

        view = finder.findRequiredView(source, R.id.ll_goods_weight, "field 'mLlGoodsWeight'");
        target.mLlGoodsWeight = finder.castView(view, R.id.ll_goods_weight, "field 'mLlGoodsWeight'");

        view = finder.findRequiredView(source, R.id.ll_remark, "field 'mLlRemark' and method 'toRemark'");
        target.mLlRemark = finder.castView(view, R.id.ll_remark, "field 'mLlRemark'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.toRemark();
                    }
                });

        view = finder.findRequiredView(source, R.id.tv_addorder_discount, "field 'mTvAddorderDiscount'");
        target.mTvAddorderDiscount = finder.castView(view, R.id.tv_addorder_discount, "field 'mTvAddorderDiscount'");

        view = finder.findRequiredView(source, R.id.tv_privilege, "field 'mTvPrivilege'");
        target.mTvPrivilege = finder.castView(view, R.id.tv_privilege, "field 'mTvPrivilege'");

        view = finder.findRequiredView(source, R.id.tv_delivery_price, "field 'mTvDeliveryPrice'");
        target.mTvDeliveryPrice = finder.castView(view, R.id.tv_delivery_price, "field 'mTvDeliveryPrice'");

        // The time icon shares `selectTime` with the time text, so tapping either one opens the
        // same pickup-time flow.
        view = finder.findRequiredView(source, R.id.iv_addorder_time, "field 'mIvAddorderTime' and method 'selectTime'");
        target.mIvAddorderTime = finder.castView(view, R.id.iv_addorder_time, "field 'mIvAddorderTime'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.selectTime();
                    }
                });

        // The introduce text opens the service-introduction page through `toIntroduce`.
        view = finder.findRequiredView(source, R.id.tv_addorder_introduce, "field 'mTvAddorderIntroduce' and method 'toIntroduce'");
        target.mTvAddorderIntroduce = finder.castView(view, R.id.tv_addorder_introduce, "field 'mTvAddorderIntroduce'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.toIntroduce();
                    }
                });

        view = finder.findRequiredView(source, R.id.ll_pricelist_container, "field 'mLlPricelistContainer'");
        target.mLlPricelistContainer = finder.castView(view, R.id.ll_pricelist_container, "field 'mLlPricelistContainer'");

        view = finder.findRequiredView(source, R.id.ll_addorder_content, "field 'mLlAddorderContent'");
        target.mLlAddorderContent = finder.castView(view, R.id.ll_addorder_content, "field 'mLlAddorderContent'");
    }

    @Override
    public void unbind(T target) {
        target.mViewDrag = null;
        target.mScrollview = null;
        target.mAddressview = null;
        target.mLlZhongbao = null;
        target.mLlBaidu = null;
        target.mLvAddorderPricelist = null;
        target.mTvAddorderPricelistSum = null;
        target.mBtAddorderSubmit = null;
        target.mTvTimeStatus = null;
        target.mTvAddorderTime = null;
        target.mTvRemark = null;
        target.mLlCollectMoney = null;
        target.mTvCollectMoney = null;
        target.mLlRootView = null;
        target.mTvPaytypeDetail = null;
        target.mTvPaytype = null;
        target.mLlAddorderDelivery = null;
        target.mLlPaytype = null;
        target.mTvGoodsWeight = null;
        target.mLlGoodsWeight = null;
        target.mLlRemark = null;
        target.mTvAddorderDiscount = null;
        target.mTvPrivilege = null;
        target.mTvDeliveryPrice = null;
        target.mIvAddorderTime = null;
        target.mTvAddorderIntroduce = null;
        target.mLlPricelistContainer = null;
        target.mLlAddorderContent = null;
    }
}
