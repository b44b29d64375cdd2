/*
 * Binds RemarkActivity's five annotated views. bind finds each required id in the source, casts it
 * to the field's declared type and assigns it to the target; unbind nulls the same five fields. No
 * listeners are attached here, because RemarkActivity adds its own in onCreate, and that setup
 * uses these fields, so binding has to happen first.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

public class RemarkActivity$$ViewBinder<T extends RemarkActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing id or a view of the wrong type makes findRequiredView or castView fail with
        // the quoted field name, so the layout and the field types must stay in step.
        target.mEtContent = (QuickDelEditView) finder.castView((View) finder.findRequiredView(source, R.id.et_content,
                "field 'mEtContent'"), R.id.et_content, "field 'mEtContent'");
        target.mTvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count,
                "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
        target.mRgSource = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_source,
                "field 'mRgSource'"), R.id.rg_source, "field 'mRgSource'");
        target.mEtOrderNum = (QuickDelEditView) finder.castView((View) finder.findRequiredView(source, R.id.et_order_num,
                "field 'mEtOrderNum'"), R.id.et_order_num, "field 'mEtOrderNum'");
        target.mLlOrderId = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_orderid,
                "field 'mLlOrderId'"), R.id.ll_orderid, "field 'mLlOrderId'");
    }

    @Override
    public void unbind(T target) {
        target.mEtContent = null;
        target.mTvCount = null;
        target.mRgSource = null;
        target.mEtOrderNum = null;
        target.mLlOrderId = null;
    }
}
