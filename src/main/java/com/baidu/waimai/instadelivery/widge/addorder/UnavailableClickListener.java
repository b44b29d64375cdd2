/*
 * Click listener for an unavailable delivery option. Each click only shows a toast saying the
 * delivery service is unavailable; the view reference is not used.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;

import com.baidu.waimai.rider.base.ui.AppUtils;

final class UnavailableClickListener implements View.OnClickListener {
  final AddOrderView view;

  UnavailableClickListener(AddOrderView view) {
    this.view = view;
  }

  @Override public final void onClick(View v) {
    AppUtils.showToast("当前配送服务不可用");
  }
}
