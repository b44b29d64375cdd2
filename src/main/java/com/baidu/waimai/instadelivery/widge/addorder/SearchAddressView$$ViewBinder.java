/*
 * Butter Knife binder for SearchAddressView. bind looks up the address, detail and save views by
 * id in the source and casts them into the target's fields; unbind sets those same fields to null.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

public class SearchAddressView$$ViewBinder<T extends SearchAddressView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, naming the quoted field, if the id is missing from the layout, so a
    // layout change shows up at bind time.
    target.mEtAddress = (QuickDelEditView) finder.castView((View) finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'"), R.id.et_address, "field 'mEtAddress'");
    target.mEtAddressDetail = (QuickDelEditView) finder.castView((View) finder.findRequiredView(source, R.id.et_address_detail, "field 'mEtAddressDetail'"), R.id.et_address_detail, "field 'mEtAddressDetail'");
    target.mBtSave = (Button) finder.castView((View) finder.findRequiredView(source, R.id.bt_save, "field 'mBtSave'"), R.id.bt_save, "field 'mBtSave'");
  }

  @Override public void unbind(T target) {
    target.mEtAddress = null;
    target.mEtAddressDetail = null;
    target.mBtSave = null;
  }
}
