/*
 * Connects the cancel-detail screen's views to its fields and clicks. bind looks up each required
 * view in source and casts it into the matching field. For the submit, kefu-cancel and
 * reason-select views it also installs a debounced click listener that calls cancel, kefuCancel or
 * cancelReasonSelect on the target. unbind clears the same nine fields afterwards.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.waimai.instadelivery.R;

public class OrderCanceledDetailActivity$$ViewBinder<T extends OrderCanceledDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every id
    // here must exist in the inflated layout. The view is kept in a local so that the same
    // instance gets both the field and the listener.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'cancel'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap on submit does not send two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
    target.mTvCancelType = finder.castView(finder.findRequiredView(source, R.id.tv_cancel_type, "field 'mTvCancelType'"), R.id.tv_cancel_type, "field 'mTvCancelType'");
    view = finder.findRequiredView(source, R.id.tv_kefu_cancel, "field 'mTvKefuCancel' and method 'kefuCancel'");
    target.mTvKefuCancel = finder.castView(view, R.id.tv_kefu_cancel, "field 'mTvKefuCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.kefuCancel();
      }
    });
    target.mTvChargeBckInstruc = finder.castView(finder.findRequiredView(source, R.id.tv_chargeback_instruc, "field 'mTvChargeBckInstruc'"), R.id.tv_chargeback_instruc, "field 'mTvChargeBckInstruc'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'cancelReasonSelect'");
    target.mTvSelect = finder.castView(view, R.id.tv_select, "field 'mTvSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelReasonSelect();
      }
    });
    target.mRlCancelReason = finder.castView(finder.findRequiredView(source, R.id.rl_cancel_reason, "field 'mRlCancelReason'"), R.id.rl_cancel_reason, "field 'mRlCancelReason'");
    target.mEtOtherReason = finder.castView(finder.findRequiredView(source, R.id.et_cancel_reason, "field 'mEtOtherReason'"), R.id.et_cancel_reason, "field 'mEtOtherReason'");
    target.mIvEdit = finder.castView(finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit'"), R.id.iv_edit, "field 'mIvEdit'");
    target.mRlChargeMessage = finder.castView(finder.findRequiredView(source, R.id.rl_charge_message, "field 'mRlChargeMessage'"), R.id.rl_charge_message, "field 'mRlChargeMessage'");
  }

  @Override public void unbind(T target) {
    // Every bound field is set back to null so the activity stops referencing its views once
    // unbound; code that touches these fields after that sees null.
    target.mTvSubmit = null;
    target.mTvCancelType = null;
    target.mTvKefuCancel = null;
    target.mTvChargeBckInstruc = null;
    target.mTvSelect = null;
    target.mRlCancelReason = null;
    target.mEtOtherReason = null;
    target.mIvEdit = null;
    target.mRlChargeMessage = null;
  }
}
