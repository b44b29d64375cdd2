/*
 * Loads pickup times for the time chooser. The list goes to AddOrderView.buildUnselectedTimeItems,
 * then a time-choice dialog shows view.timeItems. A tap in the dialog is routed to
 * PickTimeItemListener.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.app.Activity;

import com.baidu.waimai.instadelivery.model.PicktimeList;
import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.ui.Dialogs;

import java.util.List;

final class PickTimeDialogCallback extends ApiCallback<PicktimeList> {
  final AddOrderView view;

  PickTimeDialogCallback(AddOrderView view, Activity activity) {
    super(activity);
    this.view = view;
  }

  @Override public final void onSuccess(PicktimeList list) {
    super.onSuccess(list);
    if (list != null) {
      List<Long> pickupTimes = list.getPick_time_list();
      // Must run before the dialog opens, because the dialog call reads view.timeItems right after
      // it.
      AddOrderView.buildUnselectedTimeItems(view, pickupTimes);
      Dialogs.showTimeChoiceDialog(view.activity, view.timeItems,
          new PickTimeItemListener(this));
    }
  }
}
