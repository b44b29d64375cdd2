/*
 * Binds DeliveryView's title, status, container and arrow fields to the views with matching ids,
 * and nulls them on unbind.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;

public class DeliveryView$$ViewBinder<T extends DeliveryView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field when an id is missing from the
        // layout. castView then casts to each field's declared type, so mVgDelivery's view must be
        // a ViewGroup and mIvRight's must be an ImageView.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_delivery_title, "field 'mTvDeliveryTitle'");
        target.mTvDeliveryTitle = finder.castView(view, R.id.tv_delivery_title, "field 'mTvDeliveryTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_delivery_status, "field 'mTvDeliveryStatus'");
        target.mTvDeliveryStatus = finder.castView(view, R.id.tv_delivery_status, "field 'mTvDeliveryStatus'");
        view = (View) finder.findRequiredView(source, R.id.ll_delivery, "field 'mVgDelivery'");
        target.mVgDelivery = finder.castView(view, R.id.ll_delivery, "field 'mVgDelivery'");
        view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    }

    @Override
    public void unbind(T target) {
        target.mTvDeliveryTitle = null;
        target.mTvDeliveryStatus = null;
        target.mVgDelivery = null;
        target.mIvRight = null;
    }
}
