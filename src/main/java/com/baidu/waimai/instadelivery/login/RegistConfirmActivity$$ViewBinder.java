/*
 * Butterknife binder for RegistConfirmActivity: bind finds the RegistConfirmView under
 * register_view and assigns mRegisterView, and unbind sets it back to null so the activity drops
 * its view reference.
 */
package com.baidu.waimai.instadelivery.login;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.pass.ui.widget.RegistConfirmView;

/**
 * Butterknife自动生成的注入类
 */
public class RegistConfirmActivity$$ViewBinder<T extends RegistConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Fails if the layout lacks this id, naming the field in the message.
    view = finder.findRequiredView(source, R.id.register_view, "field 'mRegisterView'");
    target.mRegisterView = (RegistConfirmView) finder.castView(view, R.id.register_view, "field 'mRegisterView'");
  }

  @Override public void unbind(T target) {
    target.mRegisterView = null;
  }
}
