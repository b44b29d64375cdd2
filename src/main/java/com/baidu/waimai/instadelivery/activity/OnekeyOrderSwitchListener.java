/*
 * Stores the switch's new checked state in UserInfoStore's one-key order setting on every change,
 * including changes made by code calling setChecked.
 */
package com.baidu.waimai.instadelivery.activity;

import android.widget.CompoundButton;

import com.baidu.waimai.rider.base.store.UserInfoStore;

final class OnekeyOrderSwitchListener implements CompoundButton.OnCheckedChangeListener {

  final OnekeyOrderSetActivity activity;

  OnekeyOrderSwitchListener(OnekeyOrderSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton p1, boolean p2) {
    UserInfoStore.getInstance().setOnekeyOrderEnabled(p2);
  }

}
