/*
 * Connects AddOrderActivity's annotated view fields and click methods to the inflated layout, and
 * later releases those fields. bind looks up each view by its R.id through the Finder, casts it to
 * the field's declared type and stores it on the target. For each of the eleven clickable views it
 * also attaches a listener object that holds this binder and the target. unbind only sets the same
 * fields back to null, so it belongs after bind and leaves the click listeners on the views.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.widge.addorder.DeliveryView;
import com.baidu.waimai.rider.base.widge.ListviewInScrollView;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

/**
 * Generic over T, so one binder also serves subclasses of AddOrderActivity. It writes the
 * activity's package-private fields directly, which works because it is in the same package.
 */
public class AddOrderActivity$$ViewBinder<T extends AddOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for views and is passed to every Finder call. Every lookup
     * uses findRequiredView, so if the layout lacks any of these ids, bind throws before the
     * activity can use the field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused holder for each view that also has a click method. The looked-up view is kept
        // here so that the cast field and the attached listener refer to the same View object.
        View view;
        // The description string names the field and, where there is one, the click method. The
        // Finder puts it in the exception message when the id is missing from the layout.
        view = (View) finder.findRequiredView(source, R.id.ll_addorder_sendshop, "field 'mLlAddorderSendshop' and method 'chooseShop'");
        // castView also takes the description for its error text. If ll_addorder_sendshop is
        // declared as something other than a LinearLayout, binding fails here rather than at first
        // use.
        target.mLlAddorderSendshop = (LinearLayout) finder.castView(view, R.id.ll_addorder_sendshop, "field 'mLlAddorderSendshop'");
        // A click on the shop row reaches chooseShop through this listener, which is built with
        // the binder and the target activity.
        view.setOnClickListener(new AddOrderChooseShopListener(this, target));
        // Views without a click method are found and cast in one expression and do not go through
        // the shared view variable.
        target.mTvSendshopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sendshop_name, "field 'mTvSendshopName'"), R.id.tv_sendshop_name, "field 'mTvSendshopName'");
        target.mTvSendshopPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sendshop_phone, "field 'mTvSendshopPhone'"), R.id.tv_sendshop_phone, "field 'mTvSendshopPhone'");
        target.mTvSendshopAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sendshop_address, "field 'mTvSendshopAddress'"), R.id.tv_sendshop_address, "field 'mTvSendshopAddress'");
        // The OCR button is handled the same way as the shop row: the field is cast from the held
        // view, and the listener routes clicks to toOcr.
        view = (View) finder.findRequiredView(source, R.id.bt_addorder_ocr, "field 'mBtAddorderOcr' and method 'toOcr'");
        target.mBtAddorderOcr = (Button) finder.castView(view, R.id.bt_addorder_ocr, "field 'mBtAddorderOcr'");
        view.setOnClickListener(new AddOrderToOcrListener(this, target));
        target.mLlSendshopUp = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sendshop_up, "field 'mLlSendshopUp'"), R.id.ll_sendshop_up, "field 'mLlSendshopUp'");
        target.mLlAddorderSubmit = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_addorder_submit, "field 'mLlAddorderSubmit'"), R.id.ll_addorder_submit, "field 'mLlAddorderSubmit'");
        target.mTvPickupTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_addorder_deliver_pickuptime, "field 'mTvPickupTime'"), R.id.tv_addorder_deliver_pickuptime, "field 'mTvPickupTime'");
        target.mTvAddorderPriceSum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_addorder_price_sum, "field 'mTvAddorderPriceSum'"), R.id.tv_addorder_price_sum, "field 'mTvAddorderPriceSum'");
        view = (View) finder.findRequiredView(source, R.id.bt_addorder_submit, "field 'mBtAddorderSubmit' and method 'submit'");
        target.mBtAddorderSubmit = (Button) finder.castView(view, R.id.bt_addorder_submit, "field 'mBtAddorderSubmit'");
        view.setOnClickListener(new AddOrderSubmitListener(this, target));
        target.mTvAddorderOcrTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_addorder_ocr_tips, "field 'mTvAddorderOcrTips'"), R.id.tv_addorder_ocr_tips, "field 'mTvAddorderOcrTips'");
        target.mTvAddorderPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_addorder_phone, "field 'mTvAddorderPhone'"), R.id.tv_addorder_phone, "field 'mTvAddorderPhone'");
        target.mTvAddorderPoiname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_addorder_poiname, "field 'mTvAddorderPoiname'"), R.id.tv_addorder_poiname, "field 'mTvAddorderPoiname'");
        target.mEtAddorderAddress = (QuickDelEditView) finder.castView((View) finder.findRequiredView(source, R.id.et_addorder_address, "field 'mEtAddorderAddress'"), R.id.et_addorder_address, "field 'mEtAddorderAddress'");
        target.mTvAddorderGoodsPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_addorder_goods_price, "field 'mTvAddorderGoodsPrice'"), R.id.tv_addorder_goods_price, "field 'mTvAddorderGoodsPrice'");
        target.mTvAddorderRemark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_addorder_remark, "field 'mTvAddorderRemark'"), R.id.tv_addorder_remark, "field 'mTvAddorderRemark'");
        view = (View) finder.findRequiredView(source, R.id.ll_addorder_poi, "field 'mLlAddorderPoi' and method 'toAddress'");
        target.mLlAddorderPoi = (LinearLayout) finder.castView(view, R.id.ll_addorder_poi, "field 'mLlAddorderPoi'");
        view.setOnClickListener(new AddOrderToAddressListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.ll_zhongbao, "field 'mLlZhongbao' and method 'selectZhongbao'");
        // Both delivery option views are cast to DeliveryView, the parameter type declared by
        // selectZhongbao and selectBaidu.
        target.mLlZhongbao = (DeliveryView) finder.castView(view, R.id.ll_zhongbao, "field 'mLlZhongbao'");
        // Unlike the other listeners, the two delivery listeners also receive the finder. Their
        // target methods take the clicked DeliveryView as an argument instead of none.
        view.setOnClickListener(new AddOrderSelectZhongbaoListener(this, target, finder));
        view = (View) finder.findRequiredView(source, R.id.ll_baidu, "field 'mLlBaidu' and method 'selectBaidu'");
        target.mLlBaidu = (DeliveryView) finder.castView(view, R.id.ll_baidu, "field 'mLlBaidu'");
        view.setOnClickListener(new AddOrderSelectBaiduListener(this, target, finder));
        target.mTvAddorderDistance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_addorder_distance, "field 'mTvAddorderDistance'"), R.id.tv_addorder_distance, "field 'mTvAddorderDistance'");
        view = (View) finder.findRequiredView(source, R.id.tv_addorder_introduce, "field 'mTvAddorderIntroduce' and method 'toIntroduce'");
        target.mTvAddorderIntroduce = (TextView) finder.castView(view, R.id.tv_addorder_introduce, "field 'mTvAddorderIntroduce'");
        view.setOnClickListener(new AddOrderToIntroduceListener(this, target));
        target.mLlAddorderDelivery = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_addorder_delivery, "field 'mLlAddorderDelivery'"), R.id.ll_addorder_delivery, "field 'mLlAddorderDelivery'");
        target.mLvAddorderPricelist = (ListviewInScrollView) finder.castView((View) finder.findRequiredView(source, R.id.lv_addorder_pricelist, "field 'mLvAddorderPricelist'"), R.id.lv_addorder_pricelist, "field 'mLvAddorderPricelist'");
        target.mTvAddorderPricelistSum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_addorder_pricelist_sum, "field 'mTvAddorderPricelistSum'"), R.id.tv_addorder_pricelist_sum, "field 'mTvAddorderPricelistSum'");
        view = (View) finder.findRequiredView(source, R.id.ll_price, "field 'mLlPrice' and method 'setPrice'");
        target.mLlPrice = (LinearLayout) finder.castView(view, R.id.ll_price, "field 'mLlPrice'");
        view.setOnClickListener(new AddOrderSetPriceListener(this, target));
        target.mTvAddorderError = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_addorder_error, "field 'mTvAddorderError'"), R.id.tv_addorder_error, "field 'mTvAddorderError'");
        view = (View) finder.findRequiredView(source, R.id.ll_addorder_pickuptime, "field 'mLlAddorderPickuptime' and method 'showWheelWindow'");
        target.mLlAddorderPickuptime = (LinearLayout) finder.castView(view, R.id.ll_addorder_pickuptime, "field 'mLlAddorderPickuptime'");
        view.setOnClickListener(new AddOrderShowWheelWindowListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.ll_addorder_remark, "field 'mLlAddorderRemark' and method 'toRemark'");
        target.mLlAddorderRemark = (LinearLayout) finder.castView(view, R.id.ll_addorder_remark, "field 'mLlAddorderRemark'");
        view.setOnClickListener(new AddOrderToRemarkListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.ll_addorder_phone, "field 'mLlAddorderPhone' and method 'toPhoneSug'");
        target.mLlAddorderPhone = (LinearLayout) finder.castView(view, R.id.ll_addorder_phone, "field 'mLlAddorderPhone'");
        view.setOnClickListener(new AddOrderToPhoneSugListener(this, target));
    }

    /**
     * Nulls every field that bind assigned, so the activity no longer holds those views. The
     * OnClickListeners set in bind are not removed here and keep their reference to the target.
     */
    @Override
    public void unbind(T target) {
        target.mLlAddorderSendshop = null;
        target.mTvSendshopName = null;
        target.mTvSendshopPhone = null;
        target.mTvSendshopAddress = null;
        target.mBtAddorderOcr = null;
        target.mLlSendshopUp = null;
        target.mLlAddorderSubmit = null;
        target.mTvPickupTime = null;
        target.mTvAddorderPriceSum = null;
        target.mBtAddorderSubmit = null;
        target.mTvAddorderOcrTips = null;
        target.mTvAddorderPhone = null;
        target.mTvAddorderPoiname = null;
        target.mEtAddorderAddress = null;
        target.mTvAddorderGoodsPrice = null;
        target.mTvAddorderRemark = null;
        target.mLlAddorderPoi = null;
        target.mLlZhongbao = null;
        target.mLlBaidu = null;
        target.mTvAddorderDistance = null;
        target.mTvAddorderIntroduce = null;
        target.mLlAddorderDelivery = null;
        target.mLvAddorderPricelist = null;
        target.mTvAddorderPricelistSum = null;
        target.mLlPrice = null;
        target.mTvAddorderError = null;
        target.mLlAddorderPickuptime = null;
        target.mLlAddorderRemark = null;
        target.mLlAddorderPhone = null;
    }
}
