/*
 * Ends the pay flow after CashierResultCallback asks for payment confirmation. When loading ends,
 * it posts event 29 and dismisses the AddOrderView, which it reaches through the parent callback.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.app.Activity;

import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.ui.EventPoster;

final class OrderFinishCallback extends ApiCallback<Void> {
  final CashierResultCallback parent;

  OrderFinishCallback(CashierResultCallback callback, Activity activity) {
    super(activity);
    parent = callback;
  }

  @Override public final void dismissLoading() {
    super.dismissLoading();
    EventPoster.getInstance().post(29);
    parent.view.dismiss();
  }
}
