/*
 * Handles a pickup-time list from the server by selecting its first entry on AddOrderView, through
 * selectPickupTime with index 0. A null reply leaves the current choice untouched.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.PicktimeList;
import com.baidu.waimai.instadelivery.net.ApiCallback;

import java.util.List;

final class PickTimeCallback extends ApiCallback<PicktimeList> {
  final AddOrderView view;

  PickTimeCallback(AddOrderView view, Activity activity) {
    super(activity);
    this.view = view;
  }

  @Override public final void onSuccess(PicktimeList list) {
    super.onSuccess(list);
    if(list != null) {
      // The list is passed on exactly as received; this callback does not check it for null or
      // emptiness.
      List<Long> pickupTimes = list.getPick_time_list();
      view.selectPickupTime(pickupTimes,0);
    }
  }

  @Override public final void handleErrorCode(int code, String message) {
    super.handleErrorCode(code, message);
    if(view.dataLoaded && view.listener!= null){
    }

  }
}
