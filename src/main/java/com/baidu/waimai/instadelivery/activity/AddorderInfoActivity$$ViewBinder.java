/*
 * Connects the ten view fields of AddorderInfoActivity to the views with matching ids, and clears
 * them again. Each field and id pair here mirrors one @Bind annotation in that class, so adding,
 * renaming or removing a bound field means changing both places in step.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;

public class AddorderInfoActivity$$ViewBinder<T extends AddorderInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each line looks the id up in source with findRequiredView, which in ButterKnife throws when
     * the view is absent and uses the quoted field description in the message. castView then
     * converts the view to the field's declared type and fails the same way on a type mismatch.
     * Fields are assigned in the order listed, so a failure part way leaves earlier fields set and
     * later ones untouched.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvSendAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_send_address, "field 'mTvSendAddress'"), R.id.tv_send_address, "field 'mTvSendAddress'");
        target.mTvSendAddressNamePhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_send_address_name_phone, "field 'mTvSendAddressNamePhone'"), R.id.tv_send_address_name_phone, "field 'mTvSendAddressNamePhone'");
        target.mEtSendAddressDetail = finder.castView((View) finder.findRequiredView(source, R.id.et_send_address_detail, "field 'mEtSendAddressDetail'"), R.id.et_send_address_detail, "field 'mEtSendAddressDetail'");
        target.mEtSendName = finder.castView((View) finder.findRequiredView(source, R.id.et_send_name, "field 'mEtSendName'"), R.id.et_send_name, "field 'mEtSendName'");
        target.mEtSendPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_send_phone, "field 'mEtSendPhone'"), R.id.et_send_phone, "field 'mEtSendPhone'");
        target.mLlSendinfo = finder.castView((View) finder.findRequiredView(source, R.id.ll_sendinfo, "field 'mLlSendinfo'"), R.id.ll_sendinfo, "field 'mLlSendinfo'");
        target.mTvReceiveAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_receive_address, "field 'mTvReceiveAddress'"), R.id.tv_receive_address, "field 'mTvReceiveAddress'");
        target.mEtReceiveAddressDetail = finder.castView((View) finder.findRequiredView(source, R.id.et_receive_address_detail, "field 'mEtReceiveAddressDetail'"), R.id.et_receive_address_detail, "field 'mEtReceiveAddressDetail'");
        target.mEtReceiveName = finder.castView((View) finder.findRequiredView(source, R.id.et_receive_name, "field 'mEtReceiveName'"), R.id.et_receive_name, "field 'mEtReceiveName'");
        target.mEtReceivePhone = finder.castView((View) finder.findRequiredView(source, R.id.et_receive_phone, "field 'mEtReceivePhone'"), R.id.et_receive_phone, "field 'mEtReceivePhone'");
    }

    /**
     * Sets the same ten fields back to null so the target holds no view references after
     * unbinding; any access to them afterwards sees null.
     */
    @Override
    public void unbind(T target) {
        target.mTvSendAddress = null;
        target.mTvSendAddressNamePhone = null;
        target.mEtSendAddressDetail = null;
        target.mEtSendName = null;
        target.mEtSendPhone = null;
        target.mLlSendinfo = null;
        target.mTvReceiveAddress = null;
        target.mEtReceiveAddressDetail = null;
        target.mEtReceiveName = null;
        target.mEtReceivePhone = null;
    }
}
