/*
 * Wires SystemSetActivity's layout views into its fields and click methods in ButterKnife's
 * ViewBinder form. bind looks up each id in source, casts the view and stores it in the matching
 * field, then attaches a DebouncingOnClickListener wherever a click method is declared; unbind
 * nulls the seven fields again. The ids tv_modify_pwd, tv_logout, rl_upload_woody and
 * ll_setting_update all call the same onClick, which tells them apart by view id. tv_setting_call
 * and tv_binding_phone have their own methods.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.baidu.waimai.instadelivery.R;

public class SystemSetActivity$$ViewBinder<T extends com.baidu.waimai.instadelivery.activity.SystemSetActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, naming the field in the given
        // description, so every id bound here must exist in the inflated content before bind runs.
        view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
        target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
        view = finder.findRequiredView(source, R.id.tv_setting_call, "field 'mTvSettingCall' and method 'callService'");
        target.mTvSettingCall = finder.castView(view, R.id.tv_setting_call, "field 'mTvSettingCall'");
        // The listener casts the clicked view to TextView because callService takes one; this
        // listener is only ever attached to tv_setting_call, which is itself cast to a TextView
        // field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.callService((android.widget.TextView) clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_modify_pwd, "field 'mTvModifyPwd' and method 'onClick'");
        target.mTvModifyPwd = finder.castView(view, R.id.tv_modify_pwd, "field 'mTvModifyPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.switch_message, "field 'mSwitchMessage'");
        target.mSwitchMessage = finder.castView(view, R.id.switch_message, "field 'mSwitchMessage'");
        view = finder.findRequiredView(source, R.id.switch_sound, "field 'mSwitchSound'");
        target.mSwitchSound = finder.castView(view, R.id.switch_sound, "field 'mSwitchSound'");
        view = finder.findRequiredView(source, R.id.tv_binding_phone, "field 'mTvBindingPhone' and method 'bindingPhone'");
        target.mTvBindingPhone = finder.castView(view, R.id.tv_binding_phone, "field 'mTvBindingPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.bindingPhone();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bind_phone_label, "field 'mTvBindPhoneLabel'");
        target.mTvBindPhoneLabel = finder.castView(view, R.id.tv_bind_phone_label, "field 'mTvBindPhoneLabel'");
        // tv_logout, rl_upload_woody and ll_setting_update are never stored in fields; only their
        // click routing is bound, which is why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_upload_woody, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_setting_update, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners set in bind stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mTvVersion = null;
        target.mTvSettingCall = null;
        target.mTvModifyPwd = null;
        target.mSwitchMessage = null;
        target.mSwitchSound = null;
        target.mTvBindingPhone = null;
        target.mTvBindPhoneLabel = null;
    }
}
