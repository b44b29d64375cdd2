/*
 * Binds the seven AddressView fields to the views with matching ids in the inflated layout, and
 * clears them again on unbind. ButterKnife finds this class by the target's class name when
 * AddressView calls ButterKnife.bind on itself.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;

public class AddressView$$ViewBinder<T extends AddressView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field is looked up with findRequiredView, which fails with an error naming the
        // field if the id is absent. castView then casts the view to the field's declared type.
        // The quoted string only feeds that error text.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_send_address, "field 'mTvSendAddress'");
        target.mTvSendAddress = finder.castView(view, R.id.tv_send_address, "field 'mTvSendAddress'");
        view = (View) finder.findRequiredView(source, R.id.et_send_name, "field 'mEtSendName'");
        target.mEtSendName = finder.castView(view, R.id.et_send_name, "field 'mEtSendName'");
        view = (View) finder.findRequiredView(source, R.id.tv_receive_address, "field 'mTvReceiveAddress'");
        target.mTvReceiveAddress = finder.castView(view, R.id.tv_receive_address, "field 'mTvReceiveAddress'");
        view = (View) finder.findRequiredView(source, R.id.et_receive_name, "field 'mEtReceiveName'");
        target.mEtReceiveName = finder.castView(view, R.id.et_receive_name, "field 'mEtReceiveName'");
        view = (View) finder.findRequiredView(source, R.id.et_send_phone, "field 'mEtSendPhone'");
        target.mEtSendPhone = finder.castView(view, R.id.et_send_phone, "field 'mEtSendPhone'");
        view = (View) finder.findRequiredView(source, R.id.et_receive_phone, "field 'mEtReceivePhone'");
        target.mEtReceivePhone = finder.castView(view, R.id.et_receive_phone, "field 'mEtReceivePhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_address_tip, "field 'mTvAddressTip'");
        target.mTvAddressTip = finder.castView(view, R.id.tv_address_tip, "field 'mTvAddressTip'");
    }

    @Override
    public void unbind(T target) {
        target.mTvSendAddress = null;
        target.mEtSendName = null;
        target.mTvReceiveAddress = null;
        target.mEtReceiveName = null;
        target.mEtSendPhone = null;
        target.mEtReceivePhone = null;
        target.mTvAddressTip = null;
    }
}
