/*
 * Wires OrderExtraInfoActivity's price field, content field and payment row. bind looks up each
 * required id in source and casts the view into its field, and unbind sets all three fields back
 * to null. No click listeners are installed here.
 */
package com.baidu.waimai.instadelivery.activity;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;

public class OrderExtraInfoActivity$$ViewBinder<T extends OrderExtraInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mEtPrice = finder.castView(finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'"), R.id.et_price, "field 'mEtPrice'");
    target.mEtContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'"), R.id.et_content, "field 'mEtContent'");
    target.mLlPayment = finder.castView(finder.findRequiredView(source, R.id.ll_orderextrainfo_payment, "field 'mLlPayment'"), R.id.ll_orderextrainfo_payment, "field 'mLlPayment'");
  }

  @Override public void unbind(T target) {
    target.mEtPrice = null;
    target.mEtContent = null;
    target.mLlPayment = null;
  }
}
