/*
 * Wires the one-key order settings screen's views into its activity. bind finds each required view
 * by id, casts it to the field's widget type and assigns it to the target. It also gives the
 * shop-address row and the three platform login rows click listeners that carry the binder and the
 * target. unbind nulls all ten fields. The fields are assigned directly, so their names must match
 * the activity's package-visible @Bind fields.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;

public class OnekeyOrderSetActivity$$ViewBinder<T extends OnekeyOrderSetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.switch_onekey, "field 'mSwitchOnekey'");
        target.mSwitchOnekey = (Switch) finder.castView(view, R.id.switch_onekey, "field 'mSwitchOnekey'");
        // The ll_address row fills mLlAddress and, per its description, also triggers onClick,
        // which switches on the clicked view's id.
        view = (View) finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onClick'");
        target.mLlAddress = (LinearLayout) finder.castView(view, R.id.ll_address, "field 'mLlAddress'");
        view.setOnClickListener(new OnekeyOrderClickDelegate(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_baidu, "field 'mTvBaidu'");
        target.mTvBaidu = (TextView) finder.castView(view, R.id.tv_baidu, "field 'mTvBaidu'");
        view = (View) finder.findRequiredView(source, R.id.ll_bind_baidu, "field 'mLlBindBaidu' and method 'toBaidu'");
        target.mLlBindBaidu = (LinearLayout) finder.castView(view, R.id.ll_bind_baidu, "field 'mLlBindBaidu'");
        // Each login row gets its own listener class; the lookup descriptions pair them with
        // toBaidu, toMeituan and toEleme.
        view.setOnClickListener(new OnekeyOrderToBaiduClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_meituan, "field 'mTvMeituan'");
        target.mTvMeituan = (TextView) finder.castView(view, R.id.tv_meituan, "field 'mTvMeituan'");
        view = (View) finder.findRequiredView(source, R.id.ll_bind_meituan, "field 'mLlBindMeituan' and method 'toMeituan'");
        target.mLlBindMeituan = (LinearLayout) finder.castView(view, R.id.ll_bind_meituan, "field 'mLlBindMeituan'");
        view.setOnClickListener(new OnekeyOrderToMeituanClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_ele, "field 'mTvEle'");
        target.mTvEle = (TextView) finder.castView(view, R.id.tv_ele, "field 'mTvEle'");
        view = (View) finder.findRequiredView(source, R.id.ll_bind_ele, "field 'mLlBindEle' and method 'toEleme'");
        target.mLlBindEle = (LinearLayout) finder.castView(view, R.id.ll_bind_ele, "field 'mLlBindEle'");
        view.setOnClickListener(new OnekeyOrderToElemeClickListener(this, target));
        // The TextViews without listeners only display the bound account names and the sender's
        // address and contact.
        view = (View) finder.findRequiredView(source, R.id.tv_send_address, "field 'mTvSendAddress'");
        target.mTvSendAddress = (TextView) finder.castView(view, R.id.tv_send_address, "field 'mTvSendAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_send_name, "field 'mTvSendName'");
        target.mTvSendName = (TextView) finder.castView(view, R.id.tv_send_name, "field 'mTvSendName'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same ten fields that bind set. Listeners already attached to the views are
        // not removed here.
        target.mSwitchOnekey = null;
        target.mLlAddress = null;
        target.mTvBaidu = null;
        target.mLlBindBaidu = null;
        target.mTvMeituan = null;
        target.mLlBindMeituan = null;
        target.mTvEle = null;
        target.mLlBindEle = null;
        target.mTvSendAddress = null;
        target.mTvSendName = null;
    }

}
