/*
 * Fills the six annotated view fields of the phone-binding screen from views looked up by id in
 * the given source, and clears them again on unbind. Each lookup uses findRequiredView, so a
 * missing id fails with a message naming the field, and castView turns the view it finds into the
 * field's declared type.
 */
package com.baidu.waimai.instadelivery.activity;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;

public class BindingPhoneActivity$$ViewBinder<T extends BindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mEtBindPhone = finder.castView(finder.findRequiredView(source, R.id.et_bind_phone, "field 'mEtBindPhone'"), R.id.et_bind_phone, "field 'mEtBindPhone'");
    target.mIvFinished = finder.castView(finder.findRequiredView(source, R.id.iv_finished, "field 'mIvFinished'"), R.id.iv_finished, "field 'mIvFinished'");
    target.mBtnSendSms = finder.castView(finder.findRequiredView(source, R.id.btn_send_sms, "field 'mBtnSendSms'"), R.id.btn_send_sms, "field 'mBtnSendSms'");
    target.mEtSmsCode = finder.castView(finder.findRequiredView(source, R.id.et_sms_code, "field 'mEtSmsCode'"), R.id.et_sms_code, "field 'mEtSmsCode'");
    target.mTvBindingTips = finder.castView(finder.findRequiredView(source, R.id.tv_binding_tips, "field 'mTvBindingTips'"), R.id.tv_binding_tips, "field 'mTvBindingTips'");
    target.mTvNext = finder.castView(finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext'"), R.id.tv_next, "field 'mTvNext'");
  }

  /**
   * Nulls every bound field so the target stops holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mEtBindPhone = null;
    target.mIvFinished = null;
    target.mBtnSendSms = null;
    target.mEtSmsCode = null;
    target.mTvBindingTips = null;
    target.mTvNext = null;
  }
}
