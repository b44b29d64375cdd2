/*
 * Butterknife binder for RegistActivity: bind looks up the PhoneValidateView by id and stores it
 * in mRegisterView, and unbind clears that field.
 */
package com.baidu.waimai.instadelivery.login;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.pass.ui.widget.PhoneValidateView;

/**
 * Butterknife自动生成的注入类
 */
public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id, and the quoted field name appears in
    // that error.
    view = finder.findRequiredView(source, R.id.phone_validate_view, "field 'mRegisterView'");
    target.mRegisterView = (PhoneValidateView) finder.castView(view, R.id.phone_validate_view, "field 'mRegisterView'");
  }

  @Override public void unbind(T target) {
    target.mRegisterView = null;
  }
}
